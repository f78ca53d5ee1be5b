/*
 * Holder pairing a tag label with its count, both set through the constructor.
 */
package app.model;

public class Tag {
    public int count;
    public String label;

    public Tag(String label, int count, String source) {
        this.label = label;
        this.count = count;
    }
}
