/*
 * Reads the download folder's file names once, at creation, sorts them and shows them in a plain
 * list view.
 */
package com.lanreren.mp3download;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.Utils;

import b.b.c.j;

import java.util.Arrays;

/**
 * Lists the names of the songs saved in the download folder.
 */
public class DownloadedActivity extends j {
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = Utils.getDownloadFolder().list();
        // File.list gives names in no set order, so they are sorted; for example, a.mp3 comes
        // before b.mp3 whatever order they were made in.
        Arrays.sort(names);
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(listView);
    }
}
