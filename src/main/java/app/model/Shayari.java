/*
 * Holder for one shayari with a numeric id, its text, author and source, with getters for text and
 * id.
 */
package app.model;

public class Shayari {
    public int id;
    public String text;
    public String author;
    public String source;

    /**
     * The argument order (author, text, source, id) differs from the field order;
     * StringUtils.addEntry passes its arguments in this order.
     */
    public Shayari(String author, String text, String source,int id) {
        this.text = text;
        this.author = author;
        this.source = source;
        this.id = id;
    }



    public String getText() {
        return text;
    }


    public int getId() {
        return id;
    }
}
