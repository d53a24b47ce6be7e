package com.torvavel.ps2games.pspgames.Activity.allgames.model;

/**
 * Holds one category: id, display name, thumbnail and whether it is the selected one. The
 * fields are public, so direct writes and the setters change the same state.
 */
public class CategoryModel {


    public int Cat_Id;
    public String CategoryName;
    public String Thumbnail;
    public boolean selected;

    public CategoryModel(int cat_Id, String categoryName, String thumbnail, boolean selected) {
        Cat_Id = cat_Id;
        CategoryName = categoryName;
        Thumbnail = thumbnail;
        this.selected = selected;
    }

    public int getCat_Id() {
        return Cat_Id;
    }

    public void setCat_Id(int cat_Id) {
        Cat_Id = cat_Id;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }



    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }
}
