/*
 * Holds one video's title and file path; being Serializable lets a list of them travel as an
 * intent extra.
 */
package com.velnonia.downloaderapp.videovault.DClass;

import java.io.Serializable;

public class Model_Video implements Serializable {

    String str_title;
    String str_path;

    public Model_Video(String str_title, String str_path) {
        this.str_title = str_title;
        this.str_path = str_path;
    }

    public String getStr_title() {
        return str_title;
    }

    public String getStr_path() {
        return str_path;
    }
}
