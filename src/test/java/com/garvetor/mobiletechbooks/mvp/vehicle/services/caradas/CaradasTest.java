/*
 * Exercises the CarADAS service screens through ServicesApp, which gives the company empty pricing
 * sections. Each test can merge a stripe plan and a carADASModule into the company before the
 * editor opens. Some tests open CaradasFragment from the Services menu and drive its packages,
 * vehicle information and documents. Others start the editor with openServices and add a single
 * screen, such as the package form or package list, straight into its flContainer. Results are
 * checked in VehicleApp.prefs(), in listener callbacks, in the stub backend's s3objects, or on
 * laid-out views. The pick helper answers a pending file picker with a written file.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.services.caradas.Caradas;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasService;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasSubItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage.CaradasPackageFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist.CaradasPackageListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CaradasDocumentFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview.PreviewDocumentDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation.CaradasVehicleDocumentAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation.CaradasVehicleInformationFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Job 22: CarADAS, offered only to a company on the CarADAS plan; its vehicle information and documents. */
@RunWith(RobolectricTestRunner.class)
public class CaradasTest {
    /**
     * Its constructor already merges the empty pricing sections into the signed-in user's company.
     * The editor it opens is then reachable as s.editor.
     */
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void withoutThePlanTheMenuHasNoCaradas() {
        // The company has only the pricing sections and no stripe plan, so the menu's service
        // types must leave CARADAS out.
        assertFalse(s.listed().contains(ServiceType.CARADAS));
    }

    @Test
    public void aCheckedPackageIsStoredWithTheVehicleAndCountsInItsAmount() {
        // On the caradas plan, the module offers one package (200) and one service (80), both
        // inactive.
        s.company("{stripe:{planID:'caradas',feeCredit:0},carADASModule:{packages:[{_id:'p1',name:'Front camera',amount:200,active:false}],"
                + "services:[{_id:'s1',name:'Radar',amount:80,active:false}]}}");
        CaradasFragment caradas = s.open(ServiceType.CARADAS, CaradasFragment.class);
        RecyclerView packages = caradas.getView().findViewById(R.id.rv_caradas_packages);
        AppTestSupport.waitFor(() -> packages.getAdapter().getItemCount() == 1);
        // Measures the package list and lays it out by hand so that the holder for position 0
        // exists before its check control is clicked.
        packages.measure(0, 0);
        packages.layout(0, 0, 1000, 1000);
        packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radio_item_caradas_item_check).performClick();

        // Waits until the stored service's amount is 200. Only the checked package counts toward
        // it, and the unchecked service's 80 does not.
        AppTestSupport.waitFor(() -> VehicleApp.prefs().getServiceCaradas() != null
                && VehicleApp.prefs().getServiceCaradas().getAmount() == 200);
        assertTrue(VehicleApp.prefs().getServiceCaradas().isHasPackage());
        // Both offers are stored with the vehicle, the checked package and the unchecked service:
        // 1 plus 1 makes 2.
        assertEquals(2, VehicleApp.prefs().getServiceCaradas().getServices().size() + VehicleApp.prefs().getServiceCaradas().getPackages().size());
    }

    /** An estimate vehicle's active package whose checklist has an item left unticked asks for the checklist (it read complete). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPackageWithAnUntickedChecklistItemAsksForTheChecklist() {
        // The module offers nothing. The active package comes from the estimate vehicle's own
        // carADAS data, and its single checklist item has status true and value false.
        s.company("{stripe:{planID:'caradas',feeCredit:0},carADASModule:{packages:[],services:[]}}");
        JsonObject estimate = s.estimate();
        estimate.getAsJsonArray("vehicles").get(0).getAsJsonObject().add("carADAS", JsonParser.parseString("{packages:[{_id:'p1',"
                + "name:'Front camera',amount:200,active:true,checklist:{items:[{name:'Aim',itemType:'checkbox',status:true,value:false}]}}],services:[]}"));
        MainActivity main = (MainActivity) s.v.signIn();
        EstimateDetailFragment sheet = SalesTestSupport.openEstimate(main, estimate);
        // Opens the CarADAS screen the way a user would: tapping the estimate's vehicle row, then
        // the service in the editor that opens.
        CaradasFragment caradas = s.openFromEstimate(main, sheet, ServiceType.CARADAS, CaradasFragment.class);
        RecyclerView packages = caradas.requireView().findViewById(R.id.rv_caradas_packages);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && packages.getChildCount() == 1);
        // The row must show the incomplete-checklist label and hide the complete one.
        assertEquals(View.VISIBLE, packages.getChildAt(0).findViewById(R.id.tv_state_incomplete_checklist).getVisibility());
        assertEquals(View.GONE, packages.getChildAt(0).findViewById(R.id.tv_state_checklist).getVisibility());
    }

    /** A checklist's fuel tank capacity typed with a decimal is stored as typed (12.5 read 125 gallons). */
    @Test
    public void aDecimalFuelTankCapacityIsStoredAsTyped() {
        // Opening the Services tab starts the editor, which serves here only as the context for
        // the row's parent view.
        s.openServices();
        // A lone input item of the checklist, parsed with Gson. The adapter is built around it
        // directly, so no screen or backend is involved.
        CaradasSubItem capacity = new Gson().fromJson("{name:'Fuel Tank Capacity',itemType:'input',value:false}", CaradasSubItem.class);
        List<CaradasSubItem> items = new ArrayList<>();
        items.add(capacity);
        RecyclerView.Adapter adapter = new CaradasDetailMainCalibrationItemAdapter(items, null);
        // Creates the view holder inside a plain FrameLayout parent and binds position 0 by hand,
        // since no RecyclerView hosts the adapter.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(s.editor), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        EditText input = row.itemView.findViewById(R.id.edit_item_caradas_calibration_paragraph_content);
        input.setText("12.5");
        // The Done action commits the text. The item's value then becomes the typed number
        // followed by " gallons".
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("12.5 gallons", capacity.getValue());
    }

    @Test
    public void theVehicleInformationIsKeptWithTheService() {
        // The module's vehicle information has one item, 'Calibration', with one checkbox
        // sub-item.
        s.company("{stripe:{planID:'caradas',feeCredit:0},carADASModule:{packages:[],services:[],vehicleInformation:"
                + "{vehicleItems:[{name:'Calibration',subItems:[{name:'Front camera',itemType:'checkbox',status:false}]}]}}}");
        CaradasFragment caradas = s.open(ServiceType.CARADAS, CaradasFragment.class);
        caradas.onVehicleInformationClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, CaradasVehicleInformationFragment.class) != null
                && VehicleApp.find(s.editor, CaradasVehicleInformationFragment.class).getView() != null);
        // Back through the screen's bar, then the service is saved as the editor leaves it.
        VehicleApp.find(s.editor, CaradasVehicleInformationFragment.class).getView().findViewById(R.id.flMenu).performClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, CaradasVehicleInformationFragment.class) == null);
        caradas.saveServiceData();

        // The stored vehicle information must hold the module's first item by name.
        assertEquals("Calibration", VehicleApp.prefs().getServiceCaradas().getVehicleInformation().getVehicleItems().get(0).getName());
    }

    @Test
    public void aNewDocumentCategoryNeedsAName() {
        s.company("{stripe:{planID:'caradas',feeCredit:0},carADASModule:{packages:[],services:[]}}");
        CaradasFragment caradas = s.open(ServiceType.CARADAS, CaradasFragment.class);
        caradas.onDocumentsClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, CaradasDocumentFragment.class) != null);
        // Adds a custom document category through a dialog, read here as the latest dialog shown.
        VehicleApp.find(s.editor, CaradasDocumentFragment.class).onAddCustomView();
        Dialog custom = ShadowDialog.getLatestDialog();
        // Done stays disabled while the name field is empty.
        assertFalse(custom.findViewById(R.id.btn_done).isEnabled());
        // Done is enabled once typing stops (300 ms).
        ((EditText) custom.findViewById(R.id.edt_input)).setText("Alignment");
        AppTestSupport.waitFor(() -> custom.findViewById(R.id.btn_done).isEnabled());
    }

    /**
     * The vehicle's stored documents show when the company's CarADAS module lists no document
     * categories of its own (opening the documents crashed).
     */
    @Test
    public void storedDocumentsShowWhenTheModuleListsNone() {
        s.company("{stripe:{planID:'caradas',feeCredit:0},carADASModule:{packages:[],services:[]}}");
        // The editor is opened first, and the stored service is written to prefs after that. The
        // CarADAS screen, opened only afterwards, then reads a document the module does not list.
        ServicesFragment services = s.openServices();
        VehicleApp.prefs().setServiceCaradas(new Gson().fromJson(
                "{documents:[{name:'Scan',files:[{fileURL:'/scan.pdf',note:'scan.pdf'}]}]}", Caradas.class));
        services.onOpenService(ServiceType.CARADAS, null, false);
        CaradasFragment caradas = SalesTestSupport.waitForFragment(s.editor, CaradasFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && caradas.getView() != null);
        View documents = caradas.requireView().findViewById(R.id.tv_caradas_documents);
        // The screen takes a tap 1.5 s after its last one (BaseFragment.canClick).
        AppTestSupport.waitFor(() -> {
            SalesTestSupport.tap(s.editor, documents, 0.5f);
            return VehicleApp.find(s.editor, CaradasDocumentFragment.class) != null;
        });
        CaradasDocumentFragment screen = VehicleApp.find(s.editor, CaradasDocumentFragment.class);
        // Waits for a frame and for the first file row's name view before reading it.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && screen.getView() != null && screen.getView().findViewById(R.id.tv_file_name) != null);
        assertEquals("scan.pdf", ((TextView) screen.getView().findViewById(R.id.tv_file_name)).getText().toString());
    }

    /** A document's preview reads its Download button whole, the category's last word and all (it showed 'DOWNLOAD' with 'REPORT' cut). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDocumentsPreviewReadsDownloadWhole() {
        // The document's file URL points at the stub backend's base URL, so the preview can fetch
        // report.pdf. The category is named 'Upload Report'.
        s.company("{stripe:{planID:'caradas',feeCredit:0},carADASModule:{packages:[],services:[],"
                + "documents:[{name:'Upload Report',files:[{fileURL:'" + s.v.app.backend.baseUrl() + "report.pdf',note:'report.pdf'}]}]}}");
        CaradasFragment caradas = s.open(ServiceType.CARADAS, CaradasFragment.class);
        caradas.onDocumentsClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, CaradasDocumentFragment.class) != null
                && VehicleApp.find(s.editor, CaradasDocumentFragment.class).getView().findViewById(R.id.tv_file_name) != null);
        // Tapping the file's name opens PreviewDocumentDialog. The next wait needs the download
        // button laid out with a height, which native graphics mode provides.
        VehicleApp.find(s.editor, CaradasDocumentFragment.class).getView().findViewById(R.id.tv_file_name).performClick();
        PreviewDocumentDialog preview = SalesTestSupport.waitForFragment(s.editor, PreviewDocumentDialog.class);
        AppTestSupport.waitFor(() -> preview.getView() != null && preview.getView().findViewById(R.id.btn_download).getHeight() > 0);
        TextView download = preview.getView().findViewById(R.id.btn_download);
        // 'Upload Report' ends in 'Report', so the button reads "Download Report". readsWhole then
        // checks the rendered text for the whole label.
        assertEquals("Download Report", download.getText().toString());
        assertTrue(AppTestSupport.readsWhole(download));
    }

    /** The package form shows its price in the company's currency (it read "null0.00"). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePackageFormShowsThePriceInTheCurrency() throws IOException {
        CaradasPackageFragment form = openPackageForm();
        EditText price = form.requireView().findViewById(R.id.input_fragment_package_caradas_price);
        // Saves a rendering of the form under target/screens as caradas-package-form before the
        // price field is checked.
        AppTestSupport.screenshot(s.editor, new File("target/screens"), "caradas-package-form");
        // No price has been typed, so both the field's text and its hint read "$0.00".
        assertEquals("$0.00", price.getText().toString());
        assertEquals("$0.00", price.getHint().toString());
    }

    /** A package made on the form is handed to the screen that opened it (Create crashed). */
    @Test
    public void aCreatedPackageGoesToTheOpener() {
        CaradasPackageFragment form = openPackageForm();
        List<CaradasService> created = new ArrayList<>();
        // The success listener collects each package the form hands back.
        form.setCreateSuccess(created::add);
        ((EditText) form.requireView().findViewById(R.id.edit_fragment_package_caradas_name)).setText("Front camera");
        ((EditText) form.requireView().findViewById(R.id.input_fragment_package_caradas_price)).setText("250");
        // Create with a name and the price "250" must hand back exactly one package with that name
        // and an amount of 250.
        form.requireView().findViewById(R.id.button_fragment_package_caradas_create).performClick();
        assertEquals(1, created.size());
        assertEquals("Front camera", created.get(0).getName());
        assertEquals(250, created.get(0).getAmount(), 0);
    }

    /** A package opened for editing goes back to the opener, edited, with its place in the list (Save made a new package). */
    @Test
    public void anEditedPackageGoesBackToTheOpener() {
        s.openServices();
        // A package with an amount of 200 and a one-item checklist. It is handed to the form for
        // editing, together with list position 2 and a listener that collects the result.
        CaradasService offered = new Gson().fromJson("{name:'Front camera',amount:200,checklist:{items:[{name:'Aim',itemType:'checkbox',status:true,value:false}]}}", CaradasService.class);
        List<Pair<CaradasService, Integer>> edited = new ArrayList<>();
        CaradasPackageFragment form = new CaradasPackageFragment();
        form.setEditPackage(offered, 2, edited::add);
        ActivityUtils.addFragment(R.id.flContainer, s.editor.getSupportFragmentManager(), form, true);
        AppTestSupport.waitFor(() -> form.getView() != null);
        ((EditText) form.requireView().findViewById(R.id.edit_fragment_package_caradas_name)).setText("Rear camera");
        form.requireView().findViewById(R.id.button_fragment_package_caradas_create).performClick();
        assertEquals(1, edited.size());
        // The listener gets the same object, edited in place: the name is changed, the amount of
        // 200 is kept, and position 2 is handed back unchanged.
        assertSame(offered, edited.get(0).first);
        assertEquals("Rear camera", offered.getName());
        assertEquals(200, offered.getAmount(), 0);
        assertEquals(2, (int) edited.get(0).second);
    }

    /** A package without a checklist, as the form makes them, opens for editing (it crashed). */
    @Test
    public void aPackageWithoutAChecklistOpensForEditing() {
        s.openServices();
        // A package with only a name set, built as the form builds new packages. Its checklist is
        // never set.
        CaradasService made = new CaradasService();
        made.setName("Front camera");
        CaradasPackageFragment form = new CaradasPackageFragment();
        // A no-op listener, because the test only checks that the form opens with the name filled
        // in.
        form.setEditPackage(made, 0, edit -> { });
        ActivityUtils.addFragment(R.id.flContainer, s.editor.getSupportFragmentManager(), form, true);
        AppTestSupport.waitFor(() -> form.getView() != null);
        assertEquals("Front camera", ((EditText) form.requireView().findViewById(R.id.edit_fragment_package_caradas_name)).getText().toString());
    }

    /** Create on a package with no name asks for the name (it crashed). */
    @Test
    public void aPackageWithoutANameAsksForOne() {
        CaradasPackageFragment form = openPackageForm();
        // Create on the untouched form, whose name is empty, must show the prompt for a name
        // instead of a result.
        form.requireView().findViewById(R.id.button_fragment_package_caradas_create).performClick();
        AppTestSupport.waitFor(() -> MainScreen.showsText(s.editor, "Enter a name for the package."));
    }

    /** The package list keeps its packages when the device turns (turning crashed). */
    @Test
    public void thePackageListKeepsItsPackagesWhenTheDeviceTurns() throws ReflectiveOperationException {
        s.openServices();
        CaradasService offered = new CaradasService();
        offered.setName("Front camera");
        List<CaradasService> packages = new ArrayList<>();
        packages.add(offered);
        // The list is built by newInstance with one package and added to the editor's container.
        ActivityUtils.addFragment(R.id.flContainer, s.editor.getSupportFragmentManager(), CaradasPackageListFragment.newInstance(packages), true);
        CaradasPackageListFragment shown = SalesTestSupport.waitForFragment(s.editor, CaradasPackageListFragment.class);
        AppTestSupport.waitFor(() -> shown.getView() != null);

        // turn recreates the activity. The list fragment is then found again in the new activity.
        FragmentActivity turned = ScreensTestSupport.turn(s.editor);
        CaradasPackageListFragment list = SalesTestSupport.waitForFragment(turned, CaradasPackageListFragment.class);
        AppTestSupport.waitFor(() -> list.getView() != null);
        // ScreensTestSupport.layOut lays out the rebuilt list so that its single row is bound and
        // its title can be read.
        RecyclerView rows = ScreensTestSupport.layOut(list.requireView().<RecyclerView>findViewById(R.id.recycler_caradas_list));
        AppTestSupport.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("Front camera", ((TextView) rows.getChildAt(0).findViewById(R.id.text_item_caradas_item_title)).getText().toString());
    }

    /** A file picked for the second document shows on that document's row (the first row was redrawn instead). */
    @Test
    public void aFileUploadedToTheSecondDocumentShowsOnItsRow() throws Exception {
        // The module's vehicle information lists two documents, 'Report' with a.pdf and 'Scan'
        // with b.pdf.
        s.company("{stripe:{planID:'caradas',feeCredit:0},carADASModule:{packages:[],services:[],vehicleInformation:{vehicleItems:[],"
                + "documents:[{name:'Report',files:[{fileURL:'/a.pdf',note:'a.pdf'}]},{name:'Scan',files:[{fileURL:'/b.pdf',note:'b.pdf'}]}]}}}");
        CaradasVehicleInformationFragment information = openVehicleInformationOfTwoDocuments();
        RecyclerView documents = information.requireView().findViewById(R.id.rcv_vehicle_document);
        CaradasDocument scan = ((CaradasVehicleDocumentAdapter) documents.getAdapter()).getItem(1);
        // Starts the upload for the second document, at position 1, which launches the file
        // picker. pick then answers it with c.pdf from the cache directory.
        information.uploadFiles(scan, 1);
        pick(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.pdf"), "%PDF-1.4");

        // The Scan document grows from one file to two. Row 1 must then show the new c.pdf once a
        // frame is drawn.
        AppTestSupport.waitFor(() -> scan.getFiles().size() == 2);
        ScreensTestSupport.layOut(documents);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame()
                && SalesTestSupport.shows(documents.findViewHolderForAdapterPosition(1).itemView, "c.pdf"));
    }

    /** Two files of the same name, uploaded to two documents, each keep their own stored copy (the second overwrote the first). */
    @Test
    public void twoUploadedFilesOfTheSameNameKeepTheirOwnCopies() throws Exception {
        // Two empty documents, so each upload's file is the first and only file of its document.
        s.company("{stripe:{planID:'caradas',feeCredit:0},carADASModule:{packages:[],services:[],vehicleInformation:{vehicleItems:[],"
                + "documents:[{name:'Report',files:[]},{name:'Scan',files:[]}]}}}");
        CaradasVehicleInformationFragment information = openVehicleInformationOfTwoDocuments();
        RecyclerView documents = information.requireView().findViewById(R.id.rcv_vehicle_document);
        CaradasDocument report = ((CaradasVehicleDocumentAdapter) documents.getAdapter()).getItem(0);
        CaradasDocument scan = ((CaradasVehicleDocumentAdapter) documents.getAdapter()).getItem(1);

        information.uploadFiles(report, 0);
        // Two files both named c.pdf: one in the files directory containing "first", and one in
        // the cache directory containing "second". They are picked for Report and Scan in that
        // order.
        pick(new File(RuntimeEnvironment.getApplication().getFilesDir(), "c.pdf"), "first");
        AppTestSupport.waitFor(() -> report.getFiles().size() == 1);
        information.uploadFiles(scan, 1);
        pick(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.pdf"), "second");
        AppTestSupport.waitFor(() -> scan.getFiles().size() == 1);

        // The stored key is Report's file URL without its first character. The first s3object with
        // that key must decode from Base64 to "first", which shows the second upload left it in
        // place.
        String key = report.getFiles().get(0).getFileURL().substring(1);
        JsonObject stored = s.v.app.backend.store.all("s3objects").stream()
                .filter(object -> key.equals(object.get("key").getAsString())).findFirst().get();
        assertEquals("first", new String(Base64.getDecoder().decode(stored.get("data").getAsString())));
    }

    /** The vehicle information screen, files allowed, opened from CarADAS and showing the company's two documents. */
    private CaradasVehicleInformationFragment openVehicleInformationOfTwoDocuments() {
        // Storage permissions are granted up front so the uploads can proceed to the picker that
        // pick answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CaradasFragment caradas = s.open(ServiceType.CARADAS, CaradasFragment.class);
        caradas.onVehicleInformationClick();
        CaradasVehicleInformationFragment information = SalesTestSupport.waitForFragment(s.editor, CaradasVehicleInformationFragment.class);
        AppTestSupport.waitFor(() -> information.getView() != null);
        // Lays out the documents list and waits for both rows, so that callers can read adapter
        // items 0 and 1.
        RecyclerView documents = ScreensTestSupport.layOut(information.requireView().<RecyclerView>findViewById(R.id.rcv_vehicle_document));
        AppTestSupport.waitFor(() -> documents.getChildCount() == 2);
        return information;
    }

    /** The file picker answers with the file, written with the text, while the editor is behind it. */
    private void pick(File file, String text) throws Exception {
        // Writes the text as the file's bytes, then takes the picker intent the editor started for
        // a result.
        Files.write(file.toPath(), text.getBytes());
        ShadowActivity.IntentForResult picker = shadowOf(s.editor).getNextStartedActivityForResult();
        // Reads the shadow's private controller field by reflection to get the editor's
        // ActivityController.
        Field field = ShadowActivity.class.getDeclaredField("controller");
        field.setAccessible(true);
        ActivityController<?> editor = (ActivityController<?>) field.get(shadowOf(s.editor));
        // The editor is paused, given RESULT_OK with the file's Uri, then resumed. This delivers
        // the result as it arrives when the editor comes back from the picker.
        editor.pause();
        shadowOf(s.editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        editor.resume();
    }

    /** The CarADAS package form opened in the editor, as the CarADAS screen opens its screens. */
    private CaradasPackageFragment openPackageForm() {
        // Starts the editor through the Services tab. The form is then added to its flContainer,
        // and the method waits for the form's view before returning.
        s.openServices();
        CaradasPackageFragment form = new CaradasPackageFragment();
        ActivityUtils.addFragment(R.id.flContainer, s.editor.getSupportFragmentManager(), form, true);
        AppTestSupport.waitFor(() -> form.getView() != null);
        return form;
    }
}
