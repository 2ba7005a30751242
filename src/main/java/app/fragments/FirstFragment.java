/*
 * Each page keeps two parallel lists: songs holds the matching Music objects and the adapter holds
 * their display text in the same order, so a tapped position maps straight to its song.
 * onCreateView builds the list and marks the page loaded, then filters once. SongListCallback
 * calls applyQuery again when the source changes.
 */
package app.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.Music;
import app.player.DownloadDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A page of songs whose title or artist contains the query, ignoring case; a tap opens the player.
 */
public class FirstFragment extends Fragment {

    public String query = "";
    /** Set once the view exists. */
    public boolean loaded;
    public List<Music> source = new ArrayList<>();
    public final List<Music> songs = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                DownloadDialogFragment.newInstance(songs.get(position))
                        .show(getFragmentManager(), "download"));
        // applyQuery needs the adapter, which exists only from here on, and loaded tells other
        // callers that this is so.
        loaded = true;
        applyQuery(query);
        return list;
    }

    public void applyQuery(String query) {
        // Both sides are lowercased with Locale.ROOT, so "GOLDEN" matches "Golden Hour". An empty
        // query matches every song that has a non-null title or artist.
        String needle = query.toLowerCase(Locale.ROOT);
        songs.clear();
        adapter.clear();
        for (Music music : source) {
            if (contains(music.title, needle) || contains(music.artist, needle)) {
                songs.add(music);
                adapter.add(music.title + " - " + music.artist);
            }
        }
    }

    private static boolean contains(String text, String needle) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(needle);
    }
}
