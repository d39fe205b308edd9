/*
 * Checks the order dialog of MovieActivity and SeriesActivity and the series page's category
 * filter, each test starting signed in with the stub catalogue loaded. categoryFilter runs the
 * round trip by hand: it catches the page's request for FilterCategoriesActivity, launches that
 * screen with it, and feeds its result back to the page through receiveResult. submitOrder picks a
 * radio button in the order dialog and submits it, after which the page stores the order and
 * reloads its list.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.item.ItemMovies;
import unnamed.CachePolicy;
import unnamed.LocalDatabase;
import unnamed.SeriesListTask;

/** The movies and series pages' order dialog, and the series page's category filter. */
public class MovieSeriesTest extends LineTestCase {

    /** Opens the series category filter from the page, ticks row (or none for -1), goes back and hands the answer to the page. */
    static void categoryFilter(SeriesActivity series, int row) {
        series.findViewById(R.id.btn_cat_filter).performClick();
        // The filter is not started automatically; the test takes the request and launches it so
        // it can tap rows before the result goes back.
        Intent request = Shadows.shadowOf(series).getNextStartedActivityForResult().intent;
        assertEquals("series", request.getStringExtra("cat_type"));
        FilterCategoriesActivity filter = launch(FilterCategoriesActivity.class, request);
        assertTrue(await(() -> filter.catRecyclerView.getAdapter() != null));
        if (row >= 0) LiveTvTest.tap(filter.catRecyclerView, row);
        // Back sets the filter's result, which is then delivered to the page as the answer to the
        // same request.
        filter.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowActivity answer = Shadows.shadowOf(filter);
        Shadows.shadowOf(series).receiveResult(request, answer.getResultCode(), answer.getResultIntent());
    }

    @Test
    public void seriesCategoryFilterHidesACategoryAndBackLeavesThePage() {
        logInWithCatalog();
        // A controller is kept so the test can tell when the page is recreated: page.get() then
        // returns a different instance.
        ActivityController<SeriesActivity> page = Robolectric.buildActivity(SeriesActivity.class).setup();
        SeriesActivity series = page.get();
        assertTrue(await(() -> series.items.size() == 1));
        categoryFilter(series, -1);
        // Returning with nothing ticked keeps the same page instance and Crime still selected.
        assertSame(series, page.get());
        assertEquals("Crime", series.categories.get(series.selectedCategoryIndex).getName());
        categoryFilter(series, 0);
        // Crime was the line's only series category: the page comes back empty.
        assertTrue(await(() -> page.get() != series && page.get().emptyContainer.getChildCount() > 0));
        assertTrue(page.get().categories.isEmpty());
    }

    /** Opens the page's order dialog, picks the order (rd_1 reversed, rd_2 default) and submits it. */
    static void submitOrder(Activity page, int order) {
        page.findViewById(R.id.btn_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(order).performClick();
        dialog.findViewById(R.id.btn_submit_filter).performClick();
    }

    @Test
    public void movieOrderDialogReversesACategoryAndTheFavourites() {
        logInWithCatalog();
        MovieActivity movies = launch(MovieActivity.class, new Intent(app(), MovieActivity.class).putExtra("pageType", "online"));
        // More than three categories must be loaded, since index 3 is tapped next.
        assertTrue(await(() -> movies.catList.size() > 3));
        LiveTvTest.tap(movies.catRecycler, 3); // Recently added: both movies
        assertTrue(await(() -> movies.movieList.size() > 1));
        String first = ((ItemMovies) movies.movieList.get(0)).getName();
        // Favourited last one first, so the favourites list the other way round from this category.
        for (int i = 1; i >= 0; i--) new LocalDatabase(app()).addMovie("fav_movie", (ItemMovies) movies.movieList.get(i), 0);
        // rd_1 stores the movie_order flag and reverses the list, so this category then starts
        // with the other movie.
        submitOrder(movies, R.id.rd_1);
        assertTrue(new CachePolicy(app()).getFlag("movie_order"));
        assertTrue(await(() -> movies.movieList.size() == 2 && !first.equals(((ItemMovies) movies.movieList.get(0)).getName())));
        LiveTvTest.tap(movies.catRecycler, 1); // Favourites, reversed
        // The favourites were added in the reverse of the category's order, so reversed they start
        // with the first movie again.
        assertTrue(await(() -> movies.movieList.size() == 2 && first.equals(((ItemMovies) movies.movieList.get(0)).getName())));
        // rd_2 restores the default order: the favourites then start with the other movie and
        // category 3 with the first one.
        submitOrder(movies, R.id.rd_2);
        assertTrue(await(() -> movies.movieList.size() == 2 && !first.equals(((ItemMovies) movies.movieList.get(0)).getName())));
        LiveTvTest.tap(movies.catRecycler, 3);
        assertTrue(await(() -> movies.movieList.size() == 2 && first.equals(((ItemMovies) movies.movieList.get(0)).getName())));
    }

    @Test
    public void seriesOrderDialogStoresTheOrderAndReloads() {
        logInWithCatalog();
        SeriesActivity series = launch(SeriesActivity.class);
        assertTrue(await(() -> series.items.size() == 1));
        // The first loader is kept so the reload after the order change shows up as a different
        // SeriesListTask.
        SeriesListTask before = series.loader;
        submitOrder(series, R.id.rd_1);
        // The series order is read back as a boolean setting, where movies used a flag.
        assertTrue(new CachePolicy(app()).getBooleanSetting("series_order"));
        assertTrue(await(() -> series.loader != before && series.items.size() == 1));
    }

    @Test
    public void wholeListsAreNotPagedAgain() {
        logInWithCatalog();
        MovieActivity movies = launch(MovieActivity.class, new Intent(app(), MovieActivity.class).putExtra("pageType", "online"));
        assertTrue(await(() -> movies.catList.size() > 3));
        LiveTvTest.tap(movies.catRecycler, 3); // Recently added: both movies, in one page
        assertTrue(await(() -> movies.movieList.size() == 2));
        SeriesActivity series = launch(SeriesActivity.class);
        assertTrue(await(() -> series.items.size() == 1));
        // Category 03 is found by its id, not by position; seriesType 3 confirms the selection
        // took effect.
        series.selectCategory(series.categories.indexOf(series.categories.stream().filter(c -> c.getId().equals("03")).findFirst().get()));
        assertTrue(await(() -> series.seriesType == 3 && series.items.size() == 1));
        // The list's scroll asks for the next page at once; a whole list must not come again.
        await(() -> movies.movieList.size() > 2 && series.items.size() > 1);
        assertEquals(2, movies.movieList.size());
        assertEquals(1, series.items.size());
    }
}
