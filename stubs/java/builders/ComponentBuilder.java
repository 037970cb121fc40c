// Stand-in for Play Core's review component builder: holds the module given to the component.
package builders;

public final class ComponentBuilder {

    public Object module;

    public ComponentBuilder(int kind) {
    }
}
