/*
 * Drives the app's album screens under Robolectric against the test server started once per class
 * by Start.serve. Albums are published straight through the API by publish, usually under a
 * freshly registered author. They are then opened in album info by intent or found on the home
 * screen's recommendation list. The tests tap views with Start.tap, wait on conditions with
 * Start.await, and follow each newly started activity with SocialTest.next. fromDiscover and
 * firstPageShows are shared with BookTest, which uses them to check a book it has published.
 */
package com.jalvatro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalvatro.app.SocialTest.next;
import static com.jalvatro.app.SocialTest.text;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.jalvatro.sdk.data.model.CleenUser;
import com.jalvatro.sdk.data.model.constants.PrivacyType;
import com.jalvatro.sdk.data.net.model.ApiDiySlot;
import com.jalvatro.sdk.data.net.model.ApiEditablePage;
import com.jalvatro.sdk.data.net.model.ApiLocalSharedAlbumData;
import com.jalvatro.sdk.data.net.model.ApiPublishedPage;
import com.jalvatro.sdk.data.net.req.ApiShareAlbumReq;
import com.jalvatro.sdk.data.net.resp.ApiShareAlbumResp;
import com.jalvatro.start.Start;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.IntStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Discover, album info, likes, comments, preview and the album's images. */
@RunWith(RobolectricTestRunner.class)
public class AlbumInfoTest {
    /**
     * The two published page images; the images-grid test looks for the pager fragment whose
     * "image url" is PAGE_2.
     */
    private static final String PAGE_1 = "http://files.example/albums/autumn/1.png", PAGE_2 = "http://files.example/albums/autumn/2.png";

    @BeforeClass public static void serve() throws Exception { Start.serve(); }

    /** An album the user publishes through the server, as the SDK's upload does: its pages are photos the file host holds. */
    static ApiShareAlbumResp publish(CleenUser author) {
        // blockingFirst waits for the request's first result, so the album exists on the server
        // before the caller goes on. The request carries two published pages, which is why the
        // preview and grid tests expect exactly two.
        return SocialTest.api().shareAlbum(new ApiShareAlbumReq("k", "8", author.getToken(), new ApiLocalSharedAlbumData("Trip",
                PrivacyType.public_, 5, "c.jpg", "cb.jpg", "o.jpg",
                Arrays.asList(new ApiPublishedPage(PAGE_1, "day one"), new ApiPublishedPage(PAGE_2, "day two")),
                Collections.singletonList(new ApiEditablePage(1, 1L, Collections.singletonList(new ApiDiySlot(1L, "image", null, null)))))))
                .blockingFirst();
    }

    /** An album another user published, opened in AlbumInfoActivity. */
    private static Activity sharedAlbum(String authorPhone) {
        // SocialTest.register makes the phone number the author's name, so waiting for that text
        // means the album's info has loaded.
        String uuid = publish(SocialTest.register(authorPhone)).getAlbumUUID();
        Activity info = Start.start(AppIntents.INSTANCE.activityAlbumInfo(RuntimeEnvironment.getApplication(), uuid));
        assertTrue(Start.await(() -> Start.visibleTexts(info).contains(authorPhone)));
        return info;
    }

    @Test
    public void discoverOpensARecommendedAlbumWhosePagesShow() {
        Activity info = fromDiscover("Autumn in the hills");
        assertTrue(Start.await(() -> Start.visibleTexts(info).contains("Jalvatro Editors")));
        firstPageShows(info);
    }

    /** Discover's album of this title, tapped: its album info. */
    public static Activity fromDiscover(String title) {
        Activity home = Start.launch();
        RecyclerView list = home.findViewById(R.id.vRecommendAlbumList);
        // scroll always answers false, so the wait ends only once the title is visible. Until
        // then, each check with attached rows scrolls half the list's height further.
        assertTrue(Start.await(() -> Start.visibleTexts(home).contains(title) || list.getChildCount() > 0 && scroll(list)));
        // Only rows currently attached are searched; findFirst().get() throws if none of them
        // shows the title.
        Start.tap(IntStream.range(0, list.getChildCount()).mapToObj(list::getChildAt)
                .filter(v -> ((TextView) v.findViewById(R.id.vAlbumTitle)).getText().toString().equals(title)).findFirst().get());
        Activity info = next(home);
        assertEquals("com.jalvatro.app.ui.albuminfo.AlbumInfoActivity", info.getClass().getName());
        return info;
    }

    /** A user's swipe up the list; false: the condition is asked again. */
    private static boolean scroll(RecyclerView list) {
        list.scrollBy(0, list.getHeight() / 2);
        return false;
    }

    /** The cover opens the preview, whose first page shows its image from the file host. */
    public static void firstPageShows(Activity info) {
        // Waits for a click listener on the cover first, since a tap before one is attached would
        // start nothing.
        assertTrue(Start.await(() -> info.findViewById(R.id.vPublishedAlbumCover).hasOnClickListeners()));
        Start.tap(info.findViewById(R.id.vPublishedAlbumCover));
        ViewPager book = next(info).findViewById(R.id.vBookView);
        // A non-null background on the first page's view means its image has been set.
        assertTrue(Start.await(() -> book.getChildCount() > 0 && book.getChildAt(0).findViewById(R.id.vPageView).getBackground() != null));
    }

    @Test
    public void likeThenUnlike() {
        SocialTest.signIn("13920000001");
        Activity info = sharedAlbum("13920000002");
        Checkable like = info.findViewById(R.id.vLikeActionBtn);
        Start.tap(info.findViewById(R.id.vLikeActionBtn));
        // The like button is a Checkable whose text is the like count. One tap takes it from
        // unchecked "0" to checked "1", and the second tap back again.
        assertTrue(Start.await(() -> like.isChecked() && text(info, R.id.vLikeActionBtn).equals("1")));
        Start.tap(info.findViewById(R.id.vLikeActionBtn));
        assertTrue(Start.await(() -> !like.isChecked() && text(info, R.id.vLikeActionBtn).equals("0")));
    }

    @Test
    public void postedCommentShowsInTheList() {
        SocialTest.signIn("13920000003");
        Activity info = sharedAlbum("13920000004");
        Start.tap(info.findViewById(R.id.vCommentActionBtn));
        Activity comments = next(info);
        ((EditText) comments.findViewById(R.id.vInputComment)).setText("Lovely trip");
        Start.tap(comments.findViewById(R.id.vPostComment));
        // A posted comment is listed as the commenter's name, a colon and the text.
        assertTrue(Start.await(() -> Start.visibleTexts(comments).contains("13920000003: Lovely trip")));
    }

    @Test
    public void coverOpensThePreviewPageByPage() {
        Activity info = sharedAlbum("13920000005");
        Start.tap(info.findViewById(R.id.vPublishedAlbumCover));
        Activity preview = next(info);
        ViewPager book = preview.findViewById(R.id.vBookView);
        // Two, one per published page that publish sends.
        assertTrue(Start.await(() -> book.getAdapter().getCount() == 2));
    }

    /** Turned, as a rotation recreates it, an album's info stays open and shows the album again. */
    @Test
    public void albumInfoStaysOpenWhenTheScreenTurns() {
        String uuid = publish(SocialTest.register("13920000007")).getAlbumUUID();
        Activity info = Start.start(AppIntents.INSTANCE.activityAlbumInfo(RuntimeEnvironment.getApplication(), uuid));
        assertTrue(Start.await(() -> Start.visibleTexts(info).contains("13920000007")));
        // Start.turn returns the recreated activity, so the following checks read the new instance
        // rather than info.
        Activity turned = Start.turn(info);
        assertFalse(turned.isFinishing());
        assertTrue(Start.await(() -> Start.visibleTexts(turned).contains("13920000007")));
    }

    /** Turned, as a rotation recreates it, the preview stays open and shows its pages again. */
    @Test
    public void thePreviewStaysOpenWhenTheScreenTurns() {
        Activity info = sharedAlbum("13920000008");
        Start.tap(info.findViewById(R.id.vPublishedAlbumCover));
        Activity preview = next(info);
        assertTrue(Start.await(() -> ((ViewPager) preview.findViewById(R.id.vBookView)).getAdapter().getCount() == 2));
        Activity turned = Start.turn(preview);
        ViewPager book = turned.findViewById(R.id.vBookView);
        // Both the page count and the first page's image must come back after recreation.
        assertTrue(Start.await(() -> book.getAdapter().getCount() == 2 && book.getChildAt(0).findViewById(R.id.vPageView).getBackground() != null));
        assertFalse(turned.isFinishing());
    }

    @Test
    public void imagesGridShowsEachPhotoAndOpensThePager() {
        Activity info = sharedAlbum("13920000006");
        // clickMenuItem answers true only when the menu item was handled.
        assertTrue(shadowOf(info).clickMenuItem(R.id.menuDownImages));
        Activity grid = next(info);
        // The grid is taken as the first child of the activity's content view.
        GridView images = (GridView) ((android.view.ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(Start.await(() -> photosShow(images)));
        assertTrue(images.getChildAt(1).isShown());
        // Clicks the second cell, position 1, so the pager must open on item 1, the page showing
        // PAGE_2.
        images.performItemClick(images.getChildAt(1), 1, 1);
        Activity pager = next(grid);
        ViewPager pages = pager.findViewById(R.id.vPager);
        assertTrue(Start.await(() -> pages.getAdapter() != null && pages.getCurrentItem() == 1));
        // Each pager fragment carries its image url in its arguments; the one for PAGE_2 must have
        // a drawable in its vImage.
        assertTrue(Start.await(() -> ((FragmentActivity) pager).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getArguments() != null
                && PAGE_2.equals(f.getArguments().getString("image url")) && ((ImageView) f.getView().findViewById(R.id.vImage)).getDrawable() != null)));
        // Opened again, the grid has its pages before its first layout: its cells still have their height and photos.
        assertTrue(shadowOf(info).clickMenuItem(R.id.menuDownImages));
        GridView again = (GridView) ((android.view.ViewGroup) next(info).findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(Start.await(() -> photosShow(again)));
    }

    /** Both pages' cells are laid out square and show their photos. */
    private static boolean photosShow(GridView grid) {
        // Each cell is itself an ImageView. A zero height means the cell has not been measured
        // yet, and exactly two cells are expected, one per published page.
        return grid.getChildCount() == 2 && IntStream.range(0, 2).mapToObj(grid::getChildAt)
                .allMatch(cell -> cell.getHeight() > 0 && ((ImageView) cell).getDrawable() != null);
    }
}
