/*
 * OkHttp callback that parses the song list on the worker thread. On the UI thread it then
 * replaces the contents of ChartCallback.shared.pagerSource and refilters every page that already
 * has its view, using that page's current query.
 */
package app;

import android.util.Log;

import app.fragments.FirstFragment;

import com.lanreren.mp3download.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the song list, a JSON array of {"title", "artist", "url"}, into the pages' song list and
 * filters the loaded pages again.
 */
public class SongListCallback implements Callback {

    public final MainActivity activity;

    public SongListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("SongListCallback", "Song list request failed", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        final List<Music> songs = new ArrayList<>();
        try {
            // A non-2xx code becomes an IOException, so it shares the catch below with malformed
            // JSON; in both cases the old list stays as it was.
            if (!response.isSuccessful()) {
                throw new IOException("Song list request answered " + response.code());
            }
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                JSONObject song = array.getJSONObject(i);
                // getString makes title and url required, and one missing key drops the whole
                // list; optString turns a missing artist into an empty string.
                songs.add(new Music(song.getString("title"), song.optString("artist"),
                        song.getString("url")));
            }
        } catch (JSONException | IOException e) {
            Log.e("SongListCallback", "Unreadable song list", e);
            return;
        }
        activity.runOnUiThread(() -> {
            List<Music> source = ChartCallback.shared.pagerSource;
            // The list is refilled in place rather than replaced, so every holder of this list
            // sees the new songs.
            source.clear();
            source.addAll(songs);
            for (FirstFragment page : MainPagerAdapter.fragmentList) {
                if (page.loaded) {
                    page.applyQuery(page.query);
                }
            }
        });
    }
}
