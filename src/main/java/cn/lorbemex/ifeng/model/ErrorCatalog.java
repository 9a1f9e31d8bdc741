/*
 * Data holder for one catalog entry. Only id and type have setters, so other classes can only read
 * the remaining fields.
 */
package cn.lorbemex.ifeng.model;

/**
 * One wrong question of a subject's error-book catalog, with its chapter, section, point and filter values.
 */
public class ErrorCatalog {

    private int id;
    /**
     * A text number, kept apart from the numeric id.
     */
    private String questionNo;
    private String type;
    private String content;
    private String chapter;
    private String section;
    private String point;
    /**
     * Difficulty, frequency and date are strings, so any sorting or filtering on them compares
     * text.
     */
    private String difficulty;
    private String frequency;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getChapter() {
        return chapter;
    }

    public String getSection() {
        return section;
    }

    public String getPoint() {
        return point;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getDate() {
        return date;
    }
}
