/*
 * Holder for a couplet's text and author; the two-argument constructor takes the author first,
 * then the text.
 */
package app.model;

public class Couplet {
    public String text;
    public String author;

    public Couplet() {
    }

    public Couplet(String author, String text) {
        this.text = text;
        this.author = author;
    }
}
