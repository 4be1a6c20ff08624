package com.jalvatro.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import com.jalvatro.app.AlbumInfoTest;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.app.ui.product.Making;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.di.TBInjector;
import com.jalvatro.sdk.ui.album.book.PagePhotoView;
import com.jalvatro.sdk.ui.album.book.PageTextView;
import com.jalvatro.sdk.ui.album.book.PageView;
import com.jalvatro.sdk.ui.album.editor.BookActivity;
import com.jalvatro.sdk.ui.album.editor.page.PageFragment;
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartActivity;
import com.jalvatro.start.Start;
import java.util.ArrayList;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookTest {
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    /** A photo book laid out from the photos, its cover text and a photo edited, its layout swapped, saved, previewed and put in the cart. */
    @Test
    public void aBookIsMadeEditedPreviewedAndAddedToTheCart() throws Exception {
        ArrayList<String> photos = Making.photos(6);
        BookActivity book = Start.start(Making.make("Photo book", "A4 Photo Book", photos));
        PageView cover = page(book);

        PageTextView title = find(cover, PageTextView.class);
        title.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.vInputText)).setText("Our summer");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Start.await(() -> "Our summer".equals(title.getText().toString())));

        ArrayList<String> other = Making.photos(1);
        PagePhotoView photo = find(cover, PagePhotoView.class);
        photo.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        Intent picker = shadowOf(book).getNextStartedActivity();
        shadowOf(book).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", other));
        assertTrue(Start.await(() -> other.get(0).equals(photo.getPhotoPath())));

        ((ViewPager) book.findViewById(R.id.vBookPager)).setCurrentItem(1);
        PageFragment spread = current(book);
        long layout = Making.db(() -> TBInjector.albumDAO.getDiyPage(spread.getDiyPageId()).getTemplatePageLayoutId());
        page(book).getOnSwapPageCallback().invoke();
        assertTrue(Start.await(() -> Making.db(() -> TBInjector.albumDAO.getDiyPage(spread.getDiyPageId()).getTemplatePageLayoutId()) != layout));

        Activity preview = preview(book);
        RecyclerView pages = preview.findViewById(R.id.vProduceList);
        assertTrue(Start.await(() -> pages.getAdapter().getItemCount() >= 10));
        preview.findViewById(R.id.vOrderButton).performClick();
        Start.await(() -> shadowOf(preview).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, (int) Making.db(() -> TBInjector.shoppingDAO.getAllItems().size()));
    }

    /** The previewed book is published: its pages are uploaded, the album is shared through the server and read from Discover. */
    @Test
    public void aPreviewedBookIsPublished() throws Exception {
        BookActivity book = Start.start(Making.make("Photo book", "A4 Photo Book", Making.photos(6)));
        page(book);
        Activity preview = preview(book);
        Start.tap(preview.findViewById(R.id.vPublishButton));
        assertTrue(Start.await(() -> preview.findViewById(R.id.vShareButton).getVisibility() == View.VISIBLE));
        assertEquals(preview.getString(R.string.toast_share_success), ShadowToast.getTextOfLatestToast());
        AlbumInfoTest.firstPageShows(AlbumInfoTest.fromDiscover("PHOTOBOOK"));
    }

    static Activity preview(BookActivity book) {
        book.findViewById(R.id.vPreview).performClick();
        Start.await(() -> shadowOf(book).peekNextStartedActivity() != null);
        return Start.start(shadowOf(book).getNextStartedActivity());
    }

    /** Mine's draft box lists the book being made; a tap on it opens the book again in the editor. */
    @Test
    public void theDraftBoxOpensTheBook() throws Exception {
        BookActivity made = Start.start(Making.make("Photo book", "A4 Photo Book", Making.photos(6)));
        long album = current(made).getDiyAlbumId();
        HomeActivity home = (HomeActivity) Start.launch();
        home.findViewById(R.id.vUserButton).performClick();
        ((ViewPager) home.findViewById(R.id.vPanelViewPager)).setCurrentItem(1);
        RecyclerView drafts = home.findViewById(R.id.vDraftList);
        assertTrue(Start.await(() -> drafts.getChildCount() == 1));
        drafts.getChildAt(0).performClick();
        BookActivity opened = Start.start(shadowOf(home).getNextStartedActivity());
        assertEquals(album, current(opened).getDiyAlbumId());
        assertTrue(Start.await(() -> ((ViewPager) opened.findViewById(R.id.vBookPager)).getAdapter().getCount() == 11));
    }

    static PageFragment current(BookActivity book) {
        Start.await(() -> book.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getUserVisibleHint() && f.getView() != null));
        return (PageFragment) book.getSupportFragmentManager().getFragments().stream().filter(f -> f.getUserVisibleHint()).findFirst().get();
    }

    static PageView page(BookActivity book) {
        PageFragment page = current(book);
        Start.await(() -> find(page.getView().findViewById(R.id.vPageView), PagePhotoView.class) != null);
        return page.getView().findViewById(R.id.vPageView);
    }

    @SuppressWarnings("unchecked")
    static <T> T find(android.view.ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) if (type.isInstance(group.getChildAt(i))) return (T) group.getChildAt(i);
        return null;
    }
}
