package com.quatelio.Deals_For_Amazon;

/**
 * One store category on the home grid: its title, category, description and thumbnail drawable.
 */
public class Book {

    private String title;
    private String category;
    private String description;
    private int thumbnail;

    public Book(String title, String category, String description, int thumbnail) {
        this.title = title;
        this.category = category;
        this.description = description;
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
