package com.torvavel.ps2games.pspgames.Activity.allgames.model;

/**
 * Holds one category: id, display name, thumbnail and a flag. The fields are public, so direct
 * writes and the setters change the same state.
 */
public class CategoryModel {


    public int Cat_Id;
    public String CategoryName;
    public String Thumbnail;
    public boolean isTrue;

    public CategoryModel(int cat_Id, String categoryName, String thumbnail, boolean isTrue) {
        Cat_Id = cat_Id;
        CategoryName = categoryName;
        Thumbnail = thumbnail;
        this.isTrue = isTrue;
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



    /**
     * These boolean accessors follow bean naming for a property called "true".
     */
    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }
}
