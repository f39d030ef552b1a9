/*
 * Robolectric tests of the hail service: each test seeds hail matrices as JSON into the backend
 * store, signs in, opens a vehicle editor and its hail screen, and then drives the UI. They check
 * that the presenter takes the stored matrix's id, name and quantity bands, that the selection
 * dialog switches matrices and opens the chosen matrix's PDF, that a panel photo goes from the
 * camera into stored photos before the line board opens, and that a tablet dent-count pick prices
 * a panel. The openHail helper runs the shared sign-in and open sequence and returns only once the
 * presenter holds a matrix.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.mvp.camera.CameraActivity;
import com.garvetor.mobiletechbooks.mvp.common.activity.LineBoardActivity;
import com.garvetor.mobiletechbooks.mvp.common.pickers.HorizontalPickerAdapter;
import com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog.HailMatrixSelectionDialogFragment;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.ResourcePrintActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailDetailFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.backend.HomeRoutes;

/** Job 17's hail: the panels are priced with the company's default hail matrix from the server. */
@RunWith(RobolectricTestRunner.class)
public class HailTest {
    private final VehicleApp v = new VehicleApp();

    /**
     * Runs after every test, including a failing one, so each test starts from its own state.
     */
    @After
    public void tearDown() {
        v.stop();
    }

    @Test
    public void hailPanelsTakeTheDefaultMatrixsSizesAndCounts() {
        // Gson's parser accepts this lenient JSON with unquoted keys and single quotes. The one
        // CUSTOM panel has two sizes and two quantity bands, with a 2 by 2 grid of values.
        JsonObject matrix = JsonParser.parseString("{name:'Standard',type:'Hail',active:true,hail:{tag:'us'},"
                + "hailDefault:{tag:'us',panels:[{name:'CUSTOM',size:['Dime','Nickel'],quantity:['1-5','6-15'],"
                + "values:[[50,75],[90,120]]}],addons:[]}}").getAsJsonObject();
        // Inserted before sign-in so the matrix is already in the store when the app loads. The
        // _id read below comes from this same object after the insert.
        v.app.backend.store.insert("matrices", matrix);
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 1);
        ServicesFragment services = VehicleApp.find(editor, ServicesFragment.class);
        RecyclerView rows = services.getView().findViewById(R.id.rcv_services);
        // Waits for the services list to have rows before a service is opened from it.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Opens the hail service by calling the fragment's method rather than by tapping a row.
        services.onOpenService(ServiceType.HAIL, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, HailFragment.class) != null);
        HailFragment hail = VehicleApp.find(editor, HailFragment.class);

        // The matrix arrives asynchronously, so the presenter's getter returns null until it has
        // loaded.
        AppTestSupport.waitFor(() -> hail.mPresenter.getMatrix() != null);
        assertEquals(matrix.get("_id").getAsString(), hail.mPresenter.getMatrix().getId());
        assertEquals("Standard", hail.mPresenter.getMatrix().getName());
        // The panel is looked up by its localized name, so the key follows the app's language.
        String hood = editor.getString(R.string.hood);
        // The two entries are the matrix's quantity bands, '1-5' and '6-15'.
        assertEquals(2, hail.mPresenter.getHailPanel(hood).getQuantityList().size());
    }

    /**
     * Format arguments are the matrix name and then its PDF url. Each panel has one size, one
     * quantity and one value, so it prices a single cell.
     */
    private static final String MATRIX = "{name:'%s',type:'Hail',active:true,hail:{tag:'us'},hailDefault:{tag:'us',url:'%s',"
            + "panels:[{name:'CUSTOM',size:['Dime'],quantity:['1-5'],values:[[50]]}],addons:[]}}";

    /**
     * The editor activity goes back to the caller through the one-element array, because the
     * method already returns the fragment.
     */
    private HailFragment openHail(VehicleActivity[] editor) {
        v.signIn();
        editor[0] = v.openEditor(null, 1);
        ServicesFragment services = VehicleApp.find(editor[0], ServicesFragment.class);
        RecyclerView rows = services.getView().findViewById(R.id.rcv_services);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        services.onOpenService(ServiceType.HAIL, null, false);
        // Finds the fragment twice because it can still be null on early polls. The &&
        // short-circuits, so the presenter is read only once the fragment exists.
        AppTestSupport.waitFor(() -> VehicleApp.find(editor[0], HailFragment.class) != null
                && VehicleApp.find(editor[0], HailFragment.class).mPresenter.getMatrix() != null);
        return VehicleApp.find(editor[0], HailFragment.class);
    }

    /** Job 17 (hail matrices): another matrix picked in the selection dialog, then its PDF shown. */
    @Test
    public void matrixPickedInTheDialogShowsItsPdf() throws Exception {
        // A small byte payload. It is compared byte for byte with the copy the print screen writes
        // to its cache.
        byte[] pdf = "%PDF-1.4 premium hail matrix".getBytes(StandardCharsets.US_ASCII);
        // Serves these bytes at the same path the Premium matrix's url ends with.
        HomeRoutes.addFile(v.app.backend, "resources/hail/premium.pdf", null, pdf);
        // Standard is inserted first and has an empty url. The dialog checks below treat it as the
        // current matrix in row 0.
        v.app.backend.store.insert("matrices", JsonParser.parseString(String.format(MATRIX, "Standard", "")).getAsJsonObject());
        JsonObject premium = v.app.backend.store.insert("matrices", JsonParser.parseString(String.format(MATRIX,
                "Premium", "https://storage.example/files/resources/hail/premium.pdf")).getAsJsonObject());
        VehicleActivity[] editor = new VehicleActivity[1];
        HailFragment hail = openHail(editor);
        View view = hail.swpTab.getHailMatrixSelection().findViewById(R.id.tv_view);
        // The View link stays hidden while the current matrix, Standard, has no url.
        assertEquals(View.GONE, view.getVisibility());

        hail.swpTab.getHailMatrixSelection().findViewById(R.id.tv_change).performClick();
        AppTestSupport.waitFor(() -> hail.getChildFragmentManager().findFragmentByTag("HailMatrixSelectionDialogFragment") != null);
        HailMatrixSelectionDialogFragment dialog = (HailMatrixSelectionDialogFragment) hail.getChildFragmentManager()
                .findFragmentByTag("HailMatrixSelectionDialogFragment");
        RecyclerView matrices = dialog.getView().findViewById(R.id.rv_content);
        // Waits until both rows are bound, because findViewHolderForAdapterPosition returns null
        // for a row with no bound view.
        AppTestSupport.waitFor(() -> matrices.getAdapter().getItemCount() == 2
                && matrices.findViewHolderForAdapterPosition(1) != null);
        // The title heads the list, and each row is a finger's height.
        assertTrue(dialog.getView().findViewById(R.id.tv_title).getBottom() <= matrices.getTop());
        // 48 dp converted to pixels with the screen density. For example, at density 2.0 a row
        // must be at least 96 px tall.
        assertTrue(matrices.getChildAt(0).getHeight() >= 48 * editor[0].getResources().getDisplayMetrics().density);
        // The current matrix (Standard, the first row) is filled apart from the other.
        assertNotEquals(((GradientDrawable) matrices.getChildAt(0).getBackground().getCurrent()).getColor().getDefaultColor(),
                ((GradientDrawable) matrices.getChildAt(1).getBackground().getCurrent()).getColor().getDefaultColor());
        // Picking Premium must switch the presenter's matrix to Premium's id. Because Premium has
        // a url, the View link must also appear.
        matrices.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.waitFor(() -> premium.get("_id").getAsString().equals(hail.mPresenter.getMatrix().getId())
                && view.getVisibility() == View.VISIBLE);

        // Tapping View must start ResourcePrintActivity from the editor.
        view.performClick();
        Activity print = AppTestSupport.next(editor[0]);
        assertEquals(ResourcePrintActivity.class, print.getClass());
        // The copy is written asynchronously, so the test waits until its length matches before
        // reading it back.
        File copy = new File(print.getCacheDir(), "pdf/local_file.pdf");
        AppTestSupport.waitFor(() -> copy.length() == pdf.length);
        assertArrayEquals(pdf, Files.readAllBytes(copy.toPath()));
    }

    /** Job 17 (hail detail, line board): a panel's photo goes to the photo store and the vehicle's photos. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the shot is decoded and uploaded
    public void panelPhotoIsKeptWithTheVehicleThenTheLineBoardStripesTheScreen() {
        // Registers one back-facing camera at index 0 with Robolectric's camera shadow, so the
        // camera screen has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Grants the camera permission up front, so no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        v.app.backend.store.insert("matrices", JsonParser.parseString(String.format(MATRIX, "Standard", "")).getAsJsonObject());
        VehicleActivity[] editor = new VehicleActivity[1];
        String hood = RuntimeEnvironment.getApplication().getString(R.string.hood);
        // Opens the hood's detail screen directly, using the hood's localized name.
        openHail(editor).startFragmentDetail(hood);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor[0], HailDetailFragment.class) != null
                && VehicleApp.find(editor[0], HailDetailFragment.class).getView() != null);
        View detail = VehicleApp.find(editor[0], HailDetailFragment.class).getView();
        View photo = detail.findViewById(R.id.ln_photo);
        // Waits for layout, because the geometry assertions below need non-zero positions.
        AppTestSupport.waitFor(() -> photo.getHeight() > 0);
        // 'Panel total' stands right under the panel's amount (it stood alone at the bottom).
        assertEquals(detail.findViewById(R.id.ctAmount).getBottom(), detail.findViewById(R.id.rl_bottom_status).getTop());
        // The tap must start an activity for result. The test captures that intent rather than
        // letting anything run.
        photo.performClick();
        AppTestSupport.waitFor(() -> shadowOf(editor[0]).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult cameraIntent = shadowOf(editor[0]).getNextStartedActivityForResult();
        // Robolectric does not launch the started activity, so the camera screen is built by hand
        // from the captured intent.
        Activity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent.intent).setup().get();
        View shoot = camera.findViewById(R.id.btn_cam_shoot);
        // Waits until the shoot button is enabled before pressing it.
        AppTestSupport.waitFor(shoot::isEnabled);
        shoot.performClick();
        AppTestSupport.waitFor(() -> camera.findViewById(R.id.lin_use_photo) != null);
        camera.findViewById(R.id.lin_use_photo).performClick();
        // Sends the camera's result back to the editor as RESULT_OK, as the system would after the
        // camera finishes.
        shadowOf(editor[0]).receiveResult(cameraIntent.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        // Kept under the panel's photo slot (the hood's), with the key it was stored under.
        AppTestSupport.waitFor(() -> !VehicleApp.prefs().getVehiclePhoto().isEmpty());
        // The first stored vehicle photo must carry the hood's name, ignoring case. Its url must
        // equal the key of the first stored s3object, and that object must hold a decodable image.
        PhotoItem kept = VehicleApp.prefs().getVehiclePhoto().get(0);
        assertTrue(kept.getName().equalsIgnoreCase(hood));
        assertEquals(kept.getUrl(), v.app.backend.store.all("s3objects").get(0).get("key").getAsString());
        assertNotNull(AppTestSupport.storedImage(v.app.backend.store.all("s3objects").get(0)));

        // Triggers the line board through the editor's menu handler with a hand-built hail menu
        // item, not through a tap.
        editor[0].onMenuItemSelected(new MenuItem(R.string.view_line_board, 0, MenuItem.MenuType.HAIL,
                MenuItem.MenuItemType.VIEW_LINE_BOARD));
        Activity board = AppTestSupport.next(editor[0]);
        assertEquals(LineBoardActivity.class, board.getClass());
        LinearLayout stripes = board.findViewById(R.id.ln_measure);
        // Waits for the stripes container to be laid out before its children's positions are
        // compared.
        AppTestSupport.waitFor(() -> stripes.getHeight() > 0);
        // Full-width stripes stacked down the screen, alternating colours.
        View first = stripes.getChildAt(0);
        View second = stripes.getChildAt(1);
        // The first stripe's bottom equals the second's top, so the stripes touch with no gap.
        assertEquals(first.getBottom(), second.getTop());
        assertEquals(stripes.getWidth(), second.getWidth());
        // Both stripe backgrounds must be ColorDrawables, or the casts fail.
        assertTrue(((ColorDrawable) first.getBackground()).getColor() != ((ColorDrawable) second.getBackground()).getColor());
        SeekBar brightness = board.findViewById(R.id.seekBar);
        assertTrue(brightness.isShown() && brightness.getHeight() > 0);
        // Setting progress 20 is expected to leave the window brightness at full, 1.0. The 0.001
        // tolerance absorbs float rounding.
        brightness.setProgress(20);
        assertEquals(1f, board.getWindow().getAttributes().screenBrightness, 0.001f);
        View close = board.findViewById(R.id.ib_close);
        assertTrue(close.getHeight() > 0);
        // Closing must finish the line board activity.
        close.performClick();
        assertTrue(board.isFinishing());
    }

    /** Job 17 on a tablet: Hood → Damaged → Dime, then "1-5" tapped in the dent count picker prices the panel. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void onATabletTheDentCountIsPickedAndPricesThePanel() {
        // Unlike the first matrix, this one carries a values entry at quantity 0 and size 0,
        // meaning '1-5' and 'Dime', with value 50. The amount checks below expect this price.
        v.app.backend.store.insert("matrices", JsonParser.parseString("{name:'Standard',type:'Hail',active:true,hail:{tag:'us'},"
                + "hailDefault:{tag:'us',panels:[{name:'CUSTOM',size:['Dime','Nickel'],quantity:['1-5','6-15'],"
                + "values:[[50,75],[90,120]]}],addons:[]},values:[{quantity:0,size:0,panel:'CUSTOM',value:50}]}").getAsJsonObject());
        VehicleActivity[] editor = new VehicleActivity[1];
        HailFragment hail = openHail(editor);
        RecyclerView panels = hail.getView().findViewById(R.id.rv_panel);
        // Uses the hood's index in the presenter's panel list as its adapter position, so the two
        // must share the same order.
        int hood = hail.mPresenter.getHailPanel().indexOf(hail.mPresenter.getHailPanel(editor[0].getString(R.string.hood)));
        // Scrolls first, because an off-screen row has no view holder to tap.
        panels.scrollToPosition(hood);
        AppTestSupport.waitFor(() -> panels.findViewHolderForAdapterPosition(hood) != null);
        SalesTestSupport.tap(editor[0], panels.findViewHolderForAdapterPosition(hood).itemView.findViewById(R.id.tv_damaged), 0.5f);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor[0], HailDetailFragment.class) != null
                && VehicleApp.find(editor[0], HailDetailFragment.class).getView() != null);
        View detail = VehicleApp.find(editor[0], HailDetailFragment.class).getView();
        RecyclerView counts = detail.findViewById(R.id.rv_dent_count);
        AppTestSupport.waitFor(() -> counts.getChildCount() == 3);
        // The first child of the size row is tapped, which the doc comment names as Dime.
        SalesTestSupport.tap(editor[0], ((ViewGroup) detail.findViewById(R.id.ll_size)).getChildAt(0), 0.5f);
        // Adapter position 1 is the item that the assertion below reads back as '1-5'.
        SalesTestSupport.tap(editor[0], counts.findViewHolderForAdapterPosition(1).itemView, 0.5f);
        // The pick is checked only once the picker has stopped scrolling.
        AppTestSupport.waitFor(() -> counts.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // "1-5" reaches the picker's centre and is picked (the picker was the row's width: it stayed at "6-15").
        assertTrue(((HorizontalPickerAdapter) counts.getAdapter()).getDataList().get(1).isSelected());
        TextView amount = detail.findViewById(R.id.edt_dent_amount);
        // The amount field is filled asynchronously once both size and count are picked.
        AppTestSupport.waitFor(() -> amount.getText().toString().contains("50"));

        // Leaving with back stores the hail entry. The stored entry must keep the '1-5' band and
        // the 50 price.
        editor[0].onBackPressed();
        HailMatrix stored = VehicleApp.prefs().getServiceHail().get(0);
        assertEquals("1-5", stored.getQuantity());
        assertEquals(50, stored.getAmount(), 0.001);
    }
}
