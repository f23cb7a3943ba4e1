/*
 * Drives the property-posting form through whole user flows against the local API server: choosing
 * a building name from the live search screen, picking images from the gallery or the camera,
 * filling the fields and submitting, then reading back what the server stored. Screens the form
 * opens are built by hand from the intents it started, and their results are handed back with
 * returnTo, so each step runs in the order a user takes. Replies arrive on the main looper, so
 * every wait goes through TestSupport.idleUntil. setUp logs in as user 1 and builds a fresh form
 * for each test.
 */
package com.go853.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.go853.apiserver.ApiServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NewPostPropertyTest {

    private ApiServer server;
    private NewPostProperty form;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.login("1");
        form = Robolectric.buildActivity(NewPostProperty.class).setup().get();
    }

    @Test
    public void postsAListingWithItsBuildingNameAndPickedImages() throws Exception {
        form.findViewById(R.id.edittext_building_name).performClick();
        // The click starts the name search for a result, and the test builds that screen from the
        // same intent, so it sees what the form passed.
        Intent toNames = shadowOf(form).getNextStartedActivityForResult().intent;
        BuildingName names = Robolectric.buildActivity(BuildingName.class, toNames).setup().get();
        AutoCompleteTextView name = names.findViewById(R.id.autoCompleteTextView1);
        name.setText("海景");
        name.setText("海景花");   // typed on before the first reply: each reply keeps to its own search
        // Waits until both searches have reached the server and the field has an adapter; two
        // recorded calls show the second text was searched on its own.
        TestSupport.idleUntil(() -> name.getAdapter() != null && Collections.frequency(server.calls, "search_post_property") == 2);
        long settled = System.currentTimeMillis() + 300;
        // The extra 300 ms gives a late reply to the first search time to land, so the single
        // suggestion checked next must come from the second search.
        TestSupport.idleUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, name.getAdapter().getCount());
        name.showDropDown();
        // Clicks the first suggestion; returnTo then passes that screen's result back to the form.
        ShadowListPopupWindow.getLatestListPopupWindow().getListView().performItemClick(null, 0, 0);
        returnTo(toNames, names);
        assertEquals("海景花園", ((EditText) form.findViewById(R.id.edittext_building_name)).getText().toString());

        // three images on the device, in its MediaStore
        for (String file : new String[]{"a.png", "b.png", "c.png"}) {
            // Each file's text is its own name (see write), so the bytes the server later stores
            // tell which picked file was sent.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            write(form.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), file);
        }
        // Both permissions are granted up front so the pick runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        form.findViewById(R.id.imgSinglePick).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the dialog leads to the gallery; the camera test below uses item 0.
        Intent toPicker = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker class is looked up from the intent's target and built by reflection with a
        // copy of the intent, so the test does not name the gallery class itself.
        String picker = form.getPackageManager().resolveActivity(toPicker, 0).activityInfo.name;
        Activity gallery = Robolectric.buildActivity(Class.forName(picker).asSubclass(Activity.class), new Intent(toPicker)).setup().get();
        GridView grid = gallery.findViewById(R.id.gridGallery);
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        gallery.findViewById(R.id.btnGalleryOk).performClick();
        returnTo(toPicker, gallery);
        assertEquals(2, ((GridView) form.findViewById(R.id.gridGallery)).getAdapter().getCount());

        TestSupport.idleUntil(() -> true);   // the spinners' first selections, after layout
        ((Spinner) form.findViewById(R.id.spinner_post_area)).setSelection(1);
        // These two clicks are expected to post SaleType 3 and isType 2 in the record checked
        // below.
        form.findViewById(R.id.textview_post_rent_sell).performClick();
        form.findViewById(R.id.post_property_shops).performClick();
        type(R.id.edittext_post_rent, "18000");
        type(R.id.edittext_post_price, "720");
        type(R.id.edittext_post_property_comp, "澳門地產");
        type(R.id.edittext_post_contact, "陳先生");
        type(R.id.edittext_post_mobile, "66123456");
        form.findViewById(R.id.button_post_submit).performClick();
        // The wait ends once the form is finishing, which the test takes as the post being done.
        TestSupport.idleUntil(form::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        JSONObject posted = server.store.listings.get(0);
        // Traced: the name from the search, UID 1 from setUp's login, area 氹仔 from spinner
        // position 1 with city 澳門, the typed rent 18000, price 720 and mobile 66123456.
        assertEquals("海景花園|1|氹仔|澳門|3|2|18000|720|66123456", String.join("|", posted.getString("PropertyName"),
                posted.getString("UID"), posted.getString("Area"), posted.getString("City"), posted.getString("SaleType"),
                posted.getString("isType"), posted.getString("RentalPrice"), posted.getString("SellingPrice"), posted.getString("Mobile")));
        assertEquals(2, posted.getJSONArray("images").length());
        // The image is fetched back from the server; its bytes are the text c.png, which names the
        // file expected first of the two uploaded.
        assertEquals("c.png", new String(new URL(server.url() + "images/" + posted.getJSONArray("images").getString(0)).openStream().readAllBytes()));
    }

    @Test
    public void anEmptyFieldOrNoImageIsToldAndNothingIsSent() {
        // An empty form is refused at the first check, the building name, shown in an alert
        // dialog.
        form.findViewById(R.id.button_post_submit).performClick();
        assertEquals(form.getString(R.string.please_enter_building_name1), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ((EditText) form.findViewById(R.id.edittext_building_name)).setText("海景花園");
        form.findViewById(R.id.button_post_submit).performClick();
        // With a name but no image, the image message is the one expected, though the rent,
        // contact and other fields are still empty.
        assertEquals(form.getString(R.string.please_enter_profile_pic), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // calls records every endpoint that reached a handler, so this shows no submission got to
        // the server.
        assertFalse(server.calls.contains("property_add_submit"));
    }

    @Test
    public void anEditKeepsItsAreaAndKindAndPostsACameraPhoto() throws Exception {
        // Overwrites setUp's user 1 under the same preference keys, so the edit is made as user 2.
        TestSupport.login("2");
        // Opens the form on listing 107, the record read back from the store at the end.
        Intent toEdit = new Intent().putExtra("post_property_enable", "1").putExtra("real_estate_number", "107");
        // the listing arrives before the form is first laid out
        ActivityController<NewPostProperty> editing = Robolectric.buildActivity(NewPostProperty.class, toEdit).create();
        // Only create has run; the wait holds until the fetched listing has filled the building
        // name.
        TestSupport.idleUntil(() -> ((EditText) editing.get().findViewById(R.id.edittext_building_name)).getText().length() > 0);
        form = editing.start().resume().visible().get();
        TestSupport.idleUntil(() -> true);
        // The listing's area must survive the spinners' first selections after layout.
        assertEquals("高士德", ((Spinner) form.findViewById(R.id.spinner_post_area)).getSelectedItem());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        form.findViewById(R.id.imgSinglePick).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the dialog took the camera path; its intent carries the output file in
        // EXTRA_OUTPUT.
        Intent toCamera = shadowOf(form).getNextStartedActivityForResult().intent;
        // The result carries no data intent, so the form has to find the photo through the file it
        // passed.
        shadowOf(form).receiveResult(toCamera, Activity.RESULT_OK, null);
        // the camera's photo in the file it was given (written after the preview: here it can't decode)
        write(toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), "photo");
        type(R.id.edittext_post_property_comp, "澳門地產");
        // Only company and contact are typed; the other fields keep what the stored listing filled
        // in.
        type(R.id.edittext_post_contact, "陳先生");
        form.findViewById(R.id.button_post_submit).performClick();
        TestSupport.idleUntil(form::isFinishing);

        JSONObject stored = server.store.listing("107");
        // Expected after the edit: the area kept from the listing, isType 3, SaleType 3 and Source
        // 2.
        assertEquals("高士德|3|3|2", String.join("|", stored.getString("Area"), stored.getString("isType"),
                stored.getString("SaleType"), stored.getString("Source")));
        // The file's text came back from the server, so the camera's file was the one uploaded.
        assertEquals("photo", new String(new URL(server.url() + "images/" + stored.getJSONArray("images").getString(0)).openStream().readAllBytes()));
    }

    @Test
    public void editingAListingThatIsGoneSaysSo() {
        Robolectric.buildActivity(NewPostProperty.class, new Intent().putExtra("post_property_enable", "1").putExtra("real_estate_number", "999")).setup();
        // The toast is the only sign checked; if it never shows, idleUntil fails the test after 10
        // s.
        TestSupport.idleUntil(() -> "Data not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Writes the text as the image's file, where MediaStore keeps it. */
    private void write(Uri image, String text) throws Exception {
        // Asks MediaStore for the DATA column, the file path it assigned to the row.
        try (Cursor row = form.getContentResolver().query(image, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            // The folder of that path may not exist yet, and Files.write does not create it.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.getBytes());
        }
    }

    private void returnTo(Intent request, Activity answered) {
        // Feeds the built screen's result code and data to the form as the answer to the request
        // it started.
        shadowOf(form).receiveResult(request, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
