/*
 * Parses the chart page that OkHttp delivers on a worker thread. On a successful answer, Jsoup
 * collects the text of each story-title h3 inside a chart list item, and the tags are then built
 * on the UI thread. Tapping a tag puts its title in the activity's search box and fires the search
 * editor action, so the activity's own search path runs. The static shared instance has no
 * activity; SongListCallback fills its pagerSource.
 */
package app;

import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanreren.mp3download.MainActivity;
import com.lanreren.mp3download.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Turns the chart page into tags in the activity's flow layout; tapping a tag searches its title.
 */
public class ChartCallback implements Callback {

    /** Holds the song list that the pages filter, from class load on. */
    public static final ChartCallback shared = new ChartCallback(null);

    public final List<Music> pagerSource = new ArrayList<>();
    public final MainActivity activity;

    public ChartCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("ChartCallback", "Chart request failed", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String page = response.body().string();
        // A non-2xx answer adds no tags, even when its body holds matching items.
        if (!response.isSuccessful()) {
            Log.e("ChartCallback", "Chart request answered " + response.code());
            return;
        }
        final List<String> titles = new ArrayList<>();
        for (Element title : Jsoup.parse(page).select(
                "li.o-chart-results-list__item h3#title-of-a-story")) {
            titles.add(title.text());
        }
        // Titles are collected first and handed over because views may only be touched on the UI
        // thread.
        activity.runOnUiThread(() -> {
            for (String title : titles) {
                addTag(title);
            }
        });
    }

    private void addTag(final String title) {
        TextView tag = (TextView) activity.inflater.inflate(R.layout.item_tag, activity.flowLayout, false);
        tag.setText(title);
        tag.setOnClickListener(v -> {
            activity.searchInput.setText(title);
            activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
        activity.flowLayout.addView(tag);
    }
}
