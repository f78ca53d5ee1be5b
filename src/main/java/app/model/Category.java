/*
 * Holder for a category name; the no-argument constructor leaves the name null.
 */
package app.model;

public class Category {
    public String name;

    public Category() {
    }

    public Category(String name) {
        this.name = name;
    }

}
