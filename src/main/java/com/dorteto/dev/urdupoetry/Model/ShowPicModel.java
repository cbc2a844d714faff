package com.dorteto.dev.urdupoetry.Model;

/**
 * One row of tbl_Pictures: its id, title and the stored image bytes.
 */
public class ShowPicModel {
    String id;
    String title;
    byte[] pictures;

    public ShowPicModel(String id, String title, byte[] pictures) {
        this.id = id;
        this.title = title;
        this.pictures = pictures;
    }

    public byte[] getPictures() {
        return pictures;
    }
}
