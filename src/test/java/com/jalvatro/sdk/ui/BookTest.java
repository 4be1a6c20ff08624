/*
 * Tests the photo-book flow under Robolectric's native graphics against the test server from
 * Start.serve. Each test has Making build a book from generated photos and starts BookActivity on
 * it. current and page wait for the visible PageFragment and its laid-out PageView, and find picks
 * a child view by type. menu drives a photo's popup menu, and preview taps the editor's preview
 * button and starts the PreviewActivity that the completed save opens. Published albums are
 * fetched through NetModule, and each slot's image bytes, read with read, are compared with the
 * local files.
 */
package com.jalvatro.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import com.google.gson.Gson;
import com.jalvatro.app.authoricator.CleenAccountManager;
import com.jalvatro.app.di.NetModule;
import com.jalvatro.app.AlbumInfoTest;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.app.ui.product.Making;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.data.net.model.ApiPublishedAlbum;
import com.jalvatro.sdk.di.TBInjector;
import com.jalvatro.sdk.ui.album.book.PagePhotoView;
import com.jalvatro.sdk.ui.album.book.PageTextView;
import com.jalvatro.sdk.ui.album.book.PageView;
import com.jalvatro.sdk.ui.album.editor.BookActivity;
import com.jalvatro.sdk.ui.album.editor.page.PageFragment;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartActivity;
import com.jalvatro.start.Start;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;
import okio.BufferedSource;
import okio.Okio;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookTest {
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    /** A photo book laid out from the photos, its cover text edited, its layout swapped, saved, previewed and put in the cart. */
    @Test
    public void aBookIsMadeEditedPreviewedAndAddedToTheCart() throws Exception {
        ArrayList<String> photos = Making.photos(6);
        BookActivity book = Start.start(Making.make("Photo book", "A4 Photo Book", photos));
        PageView cover = page(book);

        PageTextView title = find(cover, PageTextView.class);
        Start.tap(title);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.vInputText)).setText("Our summer");
        Start.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Start.await(() -> "Our summer".equals(title.getText().toString())));
        // BookActivity saved its album id in onSaveInstanceState, so the recreated editor reopens
        // the same album and must show the edited title from it.
        BookActivity turned = Start.turn(book); // the editor shows the same cover again
        assertTrue(Start.await(() -> "Our summer".equals(find(page(turned), PageTextView.class).getText().toString())));
        book = turned;

        ((ViewPager) book.findViewById(R.id.vBookPager)).setCurrentItem(1);
        PageFragment spread = current(book);
        // Reads the spread's layout id from the database before the swap, to compare with the
        // value after it.
        long layout = Making.db(() -> TBInjector.albumDAO.getDiyPage(spread.getDiyPageId()).getTemplatePageLayoutId());
        // Calls the page view's swap callback directly.
        page(book).getOnSwapPageCallback().invoke();
        assertTrue(Start.await(() -> Making.db(() -> TBInjector.albumDAO.getDiyPage(spread.getDiyPageId()).getTemplatePageLayoutId()) != layout));

        Activity preview = preview(book);
        RecyclerView pages = preview.findViewById(R.id.vProduceList);
        assertTrue(Start.await(() -> pages.getAdapter().getItemCount() >= 10));
        // The order button must open the shopping cart and leave exactly one item in the cart's
        // database.
        Start.tap(preview.findViewById(R.id.vOrderButton));
        Start.await(() -> shadowOf(preview).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, (int) Making.db(() -> TBInjector.shoppingDAO.getAllItems().size()));
    }

    /** A book with its cover photo replaced and a photo cropped is previewed and published: the server holds the album with all its pages, the replaced and the cropped photo read back from it, and the album is read from Discover. */
    @Test
    public void aBookWithAReplacedAndACroppedPhotoIsPublished() throws Exception {
        BookActivity book = Start.start(Making.make("Photo book", "A4 Photo Book", Making.photos(6)));
        long album = current(book).getDiyAlbumId();
        File other = new File(RuntimeEnvironment.getApplication().getFilesDir(), "other.jpg");
        try (FileOutputStream out = new FileOutputStream(other)) {
            // A blank 40x30 JPEG becomes the replacement picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PagePhotoView photo = find(page(book), PagePhotoView.class);
        menu(photo, 0);
        Intent picker = shadowOf(book).getNextStartedActivity();
        // Hands back a picker result with the new file's path under "SELECTED_PHOTOS".
        // BookActivity.onActivityResult passes its first path, as a file Uri, to the callback
        // stored by showPicker.
        shadowOf(book).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(other.getPath()))));
        assertTrue(Start.await(() -> other.getPath().equals(photo.getPhotoPath())));

        ((ViewPager) book.findViewById(R.id.vBookPager)).setCurrentItem(1);
        PagePhotoView edited = find(page(book), PagePhotoView.class);
        menu(edited, 1);
        Intent cropping = shadowOf(book).getNextStartedActivity();
        // The crop activity is run for real, and its result is fed back to the editor afterwards,
        // as the system would.
        Activity crop = Start.start(cropping);
        assertTrue(Start.await(() -> PhoneCaseTest.showsPhoto(crop.findViewById(R.id.vCropImage))));
        Start.tap(crop.findViewById(R.id.vCropDone));
        assertTrue(Start.await(crop::isFinishing));
        shadowOf(book).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The cropped file is named by the Uri under "cropped image" in the crop's result.
        String cropped = ((Uri) shadowOf(crop).getResultIntent().getParcelableExtra("cropped image")).getPath();
        assertTrue(Start.await(() -> cropped.equals(edited.getPhotoPath())));

        Activity preview = preview(book);
        Start.tap(preview.findViewById(R.id.vPublishButton));
        assertTrue(Start.await(() -> preview.findViewById(R.id.vShareButton).getVisibility() == View.VISIBLE));
        // Publishing is complete once the share button shows, and the success toast must be the
        // latest one.
        assertEquals(preview.getString(R.string.toast_share_success), ShadowToast.getTextOfLatestToast());

        NetModule net = new NetModule();
        String uuid = Making.db(() -> TBInjector.albumDAO.getDiyAlbumById(album).getShareUUID());
        ApiPublishedAlbum shared = net.tbApi(net.retrofit(new Gson(), net.okhttpClient())).retrievePublishedAlbumContent(uuid, null, "").blockingFirst().getAlbum();
        // The server's page count must equal the number of pages stored locally for this album.
        assertEquals((int) Making.db(() -> TBInjector.albumDAO.getDiyPages(album).size()), shared.getPageCount());
        assertFalse(new Gson().toJson(shared).contains(new CleenAccountManager(AccountManager.get(RuntimeEnvironment.getApplication())).getLoginUser().getToken())); // not in the public image paths
        // Reads every filled slot's image from the server as bytes, so files are compared by
        // content, not by name.
        Set<String> photos = shared.getEditablePages().stream().flatMap(p -> p.getSlots().stream()).filter(slot -> slot.getImage() != null)
                .map(slot -> read(slot.getImage().getRaw())).collect(Collectors.toSet());
        // Local files are read through their file: URI with the same read, so both sides compare
        // as the same kind of string.
        assertTrue(photos.containsAll(Arrays.asList(read(other.toURI().toString()), read(new File(cropped).toURI().toString()))));
        // The published book must also be found in Discover under "PHOTOBOOK" and open to a first
        // page that shows.
        AlbumInfoTest.firstPageShows(AlbumInfoTest.fromDiscover("PHOTOBOOK"));
    }

    /** Different photos of one byte length, made into a book and published: each reaches the server under its own name and reads back as itself. */
    @Test
    public void photosOfEqualLengthArePublishedEachAsItself() throws Exception {
        ArrayList<String> photos = Making.photos(6);
        long length = photos.stream().mapToLong(p -> new File(p).length()).max().getAsLong();
        // Pads every photo to the largest photo's length, so all six files have the same byte
        // length.
        for (String p : photos) try (RandomAccessFile file = new RandomAccessFile(p, "rw")) { file.setLength(length); }
        BookActivity book = Start.start(Making.make("Photo book", "A4 Photo Book", photos));
        long album = current(book).getDiyAlbumId();
        Activity preview = preview(book);
        Start.tap(preview.findViewById(R.id.vPublishButton));
        assertTrue(Start.await(() -> preview.findViewById(R.id.vShareButton).getVisibility() == View.VISIBLE));

        NetModule net = new NetModule();
        String uuid = Making.db(() -> TBInjector.albumDAO.getDiyAlbumById(album).getShareUUID());
        ApiPublishedAlbum shared = net.tbApi(net.retrofit(new Gson(), net.okhttpClient())).retrievePublishedAlbumContent(uuid, null, "").blockingFirst().getAlbum();
        Set<String> served = shared.getEditablePages().stream().flatMap(p -> p.getSlots().stream()).filter(slot -> slot.getImage() != null)
                .map(slot -> read(slot.getImage().getRaw())).collect(Collectors.toSet());
        // Each local photo's bytes must be found among the served images.
        assertTrue(served.containsAll(photos.stream().map(p -> read(new File(p).toURI().toString())).collect(Collectors.toList())));
    }

    /** A tap on the photo, then on its menu's item: 0 changes the photo, 1 edits (crops) it. */
    static void menu(PagePhotoView photo, int item) {
        Start.tap(photo);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the popup's item listener directly with the chosen item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
    }

    /** The file at the url; none (an empty slot's) reads as empty. */
    static String read(String url) {
        try (BufferedSource in = Okio.buffer(Okio.source(new URL(url).openStream()))) {
            // ISO-8859-1 maps each byte to one char, so the string holds the file's exact bytes
            // and equal strings mean equal files.
            return in.readString(StandardCharsets.ISO_8859_1);
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            // Any other read failure is rethrown unchecked, so read can be called from stream
            // lambdas.
            throw new IllegalStateException(e);
        }
    }

    static Activity preview(BookActivity book) {
        Start.tap(book.findViewById(R.id.vPreview));
        // The preview starts only when the editor's save completes, so this waits until that
        // activity is queued before taking it.
        Start.await(() -> shadowOf(book).peekNextStartedActivity() != null);
        return Start.start(shadowOf(book).getNextStartedActivity());
    }

    /** Mine's draft box lists the book being made; a tap on it opens the book again in the editor. */
    @Test
    public void theDraftBoxOpensTheBook() throws Exception {
        BookActivity made = Start.start(Making.make("Photo book", "A4 Photo Book", Making.photos(6)));
        long album = current(made).getDiyAlbumId();
        HomeActivity home = (HomeActivity) Start.launch();
        Start.tap(home.findViewById(R.id.vUserButton));
        ((ViewPager) home.findViewById(R.id.vPanelViewPager)).setCurrentItem(1);
        RecyclerView drafts = home.findViewById(R.id.vDraftList);
        // Exactly one draft, the book just made, is expected in the list.
        assertTrue(Start.await(() -> drafts.getChildCount() == 1));
        Start.tap(drafts.getChildAt(0));
        BookActivity opened = Start.start(shadowOf(home).getNextStartedActivity());
        assertEquals(album, current(opened).getDiyAlbumId());
        // The reopened editor must show the same album with all 11 of its pages.
        assertTrue(Start.await(() -> ((ViewPager) opened.findViewById(R.id.vBookPager)).getAdapter().getCount() == 11));
    }

    static PageFragment current(BookActivity book) {
        // Only the shown page's fragment is expected to carry a true user-visible hint. This waits
        // until such a fragment also has its view, then returns the first one.
        Start.await(() -> book.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getUserVisibleHint() && f.getView() != null));
        return (PageFragment) book.getSupportFragmentManager().getFragments().stream().filter(f -> f.getUserVisibleHint()).findFirst().get();
    }

    static PageView page(BookActivity book) {
        PageFragment page = current(book);
        // A PagePhotoView child marks the page as laid out with its content, so callers can look
        // up its photo and text views.
        Start.await(() -> find(page.getView().findViewById(R.id.vPageView), PagePhotoView.class) != null);
        return page.getView().findViewById(R.id.vPageView);
    }

    @SuppressWarnings("unchecked")
    static <T> T find(android.view.ViewGroup group, Class<T> type) {
        // Searches direct children only and returns the first of the type, or null when there is
        // none.
        for (int i = 0; i < group.getChildCount(); i++) if (type.isInstance(group.getChildAt(i))) return (T) group.getChildAt(i);
        return null;
    }
}
