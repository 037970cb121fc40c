// Stand-in for Play Core's in-app update type (0 flexible, 1 immediate).
package app.update;

public final class UpdateType {

    public final int type;

    private UpdateType(int type) {
        this.type = type;
    }

    public static UpdateType of(int type) {
        return new UpdateType(type);
    }
}
