/*
 * Holder for a poem's text, author and tag; ShayariPagerAdapter shows the text and uses it when
 * sharing and copying.
 */
package app.model;

public class Poem {
    public String text;
    public String tag;
    public String author;

    public Poem() {
    }

    public Poem(String text, String author, String tag) {
        this.text = text;
        this.author = author;
        this.tag = tag;
    }
}
