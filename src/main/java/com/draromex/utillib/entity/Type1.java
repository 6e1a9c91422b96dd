package com.draromex.utillib.entity;

/**
 * One article of the list.
 */
public class Type1 {
    public String id;
    public String title;
    public String type;
    public String cover;
    public String description;
    public String author;
    public String view;
}
