package model;

/**
 * One Live TV category: its id and slug name it to the server, the rest is shown in its row.
 */
public class CategoryItem {

    public final String id, name, slug, description, imageUrl;

    public CategoryItem(String id, String name, String slug, String description, String imageUrl) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.description = description;
        this.imageUrl = imageUrl;
    }
}
