/*
 * Runs site, area, database and mesh export actions through a Jobs helper. Sites are created for
 * the client "user-7" with a chosen dbVersion and read back by listing that client's sites.
 * Version tests check which sites move to 1.2.0. Other tests first call discovered to get a
 * populated site and area, then export, remove, import, rename or reconnect and check later reads.
 */
package com.sydalor.cordova.wlx.lighting;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrovio.wlw.start.CordovaHost;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.templates.TemplatesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.templates.models.NetworkTemplateDB;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Site, area and local database jobs through Cordova's PluginManager. */
@RunWith(RobolectricTestRunner.class)
public class SiteAreaJobsTest {

    /**
     * JUnit builds a new instance per test, so each test starts with its own Jobs. Only tests that
     * need devices call discovered.
     */
    private final Jobs jobs = new Jobs();

    private void site(String id, String dbVersion) {
        // The create answer is not checked; each site's name equals its id.
        jobs.call("wlx_createSite", "[{\"id\":\"" + id + "\",\"name\":\"" + id + "\",\"client\":\"user-7\",\"dbVersion\":\"" + dbVersion
                + "\",\"address\":{\"address\":\"1 Main St\"}}]");
    }

    private String versionOf(String id) throws Exception {
        // Lists every site of the client and scans them for the id. A missing site fails with its
        // id in the message instead of returning null.
        JSONArray sites = new JSONArray(jobs.text("wlx_getAllSites", "[\"user-7\"]"));
        for (int i = 0; i < sites.length(); i++) {
            if (sites.getJSONObject(i).getString("id").equals(id)) {
                return sites.getJSONObject(i).getString("dbVersion");
            }
        }
        throw new AssertionError("site " + id + " not listed");
    }

    /** The app is 1.2.0: only the 1.1.0 site is older and updated; the equal and newer ones stay. */
    @Test
    public void onlyOlderSitesAreFoundAndUpdated() throws Exception {
        site("site-old", "1.1.0");
        site("site-same", "1.2.0");
        site("site-new", "1.3.0");
        assertEquals("true", jobs.last("wlx_checkIfAnyOlderVersionSitesExist", "[]").message);
        // The update is checked by status alone; the versions read back below show its effect.
        assertEquals("OK", jobs.last("wlx_checkAndUpdateOldVersionedSites", "[]").status);
        assertEquals("1.2.0", versionOf("site-old"));
        // An equal version is left at 1.2.0 and the newer 1.3.0 is not lowered.
        assertEquals("1.2.0", versionOf("site-same"));
        assertEquals("1.3.0", versionOf("site-new"));
        assertEquals("false", jobs.last("wlx_checkIfAnyOlderVersionSitesExist", "[]").message);
    }

    @Test
    public void upgradeDbMigratesTheOlderSites() throws Exception {
        site("site-old", "1.1.0");
        // The text answer must match the constant exactly.
        assertEquals(Constants.DB_UPGRADED_SUCCESSFULLY, jobs.text("wlx_upgradeDB", "[]"));
        assertEquals("1.2.0", versionOf("site-old"));
        assertEquals("false", jobs.last("wlx_checkIfAnyOlderVersionSitesExist", "[]").message);
    }

    /** The client's sites exported to Downloads, the database cleared, and the export imported again. */
    @Test
    public void theExportedLocalDatabaseIsImportedAgain() throws Exception {
        site("site-a", "1.1.0");
        assertEquals("Exported Successfully.", jobs.text("wlx_exportLocalDB", "[\"user-7\"]"));
        jobs.call("wlx_clearDB", "[]");
        // The import is checked against a constant, while the export above is checked against a
        // literal.
        assertEquals(Constants.DB_IMPORT_SUCCESSFULLY, jobs.text("wlx_importLocalDatabase", "[]"));
        // The imported site keeps the 1.1.0 version it was exported with; the import does not
        // migrate it.
        assertEquals("1.1.0", versionOf("site-a"));
    }

    @Test
    public void theMeshDatabaseFileHoldsTheAreasDevicesWithTheirZones() throws Exception {
        CordovaHost.Answer nothing = jobs.last("wlx_exportMeshDatabase", "[]");
        // With no discovery yet, the export answers ERROR with a JSON-quoted message.
        assertEquals("ERROR \"No data to export\"", nothing.status + " " + nothing.message);
        jobs.discovered();
        jobs.moveIntoZone(jobs.createZone("Bay 1"), Jobs.DIMMER);
        String path = jobs.text("wlx_exportMeshDatabase", "[]");
        // The text answer is the path of the written file, whose JSON is keyed by the network id.
        JSONObject mesh = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), UTF_8)).getJSONObject(Jobs.NETWORK);
        JSONArray nodes = mesh.getJSONArray("nodes");
        assertEquals(5, nodes.length());
        for (int i = 0; i < nodes.length(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            // Reads the subscriptions of the first model of the first element of each node.
            JSONArray subscribe = node.getJSONArray("elements").getJSONObject(0).getJSONArray("models").getJSONObject(0).getJSONArray("subscribe");
            boolean dimmer = node.getString("nodeUUID").equals(jobs.devices.get(Jobs.DIMMER));
            // The zone's group address appears in a node's subscriptions exactly when the node is
            // the dimmer. The relay and the other nodes must not contain it. The check is a
            // substring match on the address as text.
            assertEquals(node.toString(), dimmer, subscribe.toString().contains(String.valueOf(jobs.group("Bay 1").getInt("address"))));
        }
    }

    /** A site exported with wlx_getSiteData, removed and imported again: its NORMAL area takes the default template. */
    @Test
    public void anImportedSitesAreasAreListedByTheirTemplate() throws Exception {
        jobs.discovered();
        NetworkTemplateDB template = new NetworkTemplateDB();
        template.setId("template-1");
        template.setName("Office");
        template.setType("Networked");
        template.setIsDefault(true);
        template.setZone(new ArrayList<>());
        template.setOccupancy(new ArrayList<>());
        template.setScene(new ArrayList<>());
        // The template is saved straight through the helper as the default, with empty zone,
        // occupancy and scene lists.
        TemplatesDBHelper.getInstance().createNetworkTemplate(template, Jobs.saved());
        // The site data is captured as text before the site is removed.
        String data = jobs.text("wlx_getSiteData", "[\"" + Jobs.SITE + "\"]");
        assertEquals("OK", jobs.last("wlx_removeSite", "[\"" + Jobs.SITE + "\"]").status);
        // The area's empty type becomes NORMAL so the import links it to the default template. The
        // match is on the exact serialized text, so any change in key order or spacing leaves the
        // data unchanged.
        String normal = data.replace("\"name\":\"Warehouse\",\"type\":\"\"", "\"name\":\"Warehouse\",\"type\":\"NORMAL\"");
        // The whole modified site data is passed quoted, as one JSON string argument.
        assertEquals("\"DB Imported Successfully\"", jobs.last("wlx_setSiteData", "[" + JSONObject.quote(normal) + "]").message);
        JSONArray areas = new JSONArray(jobs.text("wlx_getAreasByTemplate", "[\"template-1\"]"));
        assertEquals(1, areas.length());
        assertEquals(Jobs.AREA, areas.getJSONObject(0).getString("id"));
    }

    @Test
    public void renamedSiteAndAreaShowInLaterReadsAndTheAreaReconnects() throws Exception {
        jobs.discovered();
        // The update carries the full site object, not just the new name.
        assertEquals("OK", jobs.last("wlx_updateSite", "[{\"id\":\"" + Jobs.SITE + "\",\"name\":\"Mill\",\"dbVersion\":\"1.2.0\",\"address\":{\"address\":\"1 Main St\"}}]").status);
        assertTrue(jobs.last("wlx_getSiteDetails", "[\"" + Jobs.SITE + "\"]").message.contains("\\\"name\\\":\\\"Mill\\\""));
        // The arguments are the new name first, then the area id.
        assertEquals("OK", jobs.last("wlx_updateAreaName", "[\"Hall\", \"" + Jobs.AREA + "\"]").status);
        assertTrue(jobs.last("wlx_getAreaList", "[\"" + Jobs.SITE + "\"]").message.contains("\\\"name\\\":\\\"Hall\\\""));
        assertEquals(Jobs.AREA, new JSONObject(jobs.last("wlx_getAreas", "[\"" + Jobs.SITE + "\"]").message).getString("area"));
        // A failed connect to another gateway leaves the area's gateway the one to reconnect to.
        jobs.call("wlx_connect", "[\"00:0B:57:00:00:01\"]");
        // The network is dropped first, so the success below comes from connectArea itself.
        jobs.last("wlx_disconnectNetwork", "[]");
        assertTrue(jobs.last("wlx_connectArea", "[]").message.contains("Area Connected."));
        // The first argument is the string "null", not a JSON null.
        assertTrue(new JSONObject(jobs.last("wlx_checkNetworkConnection", "[\"null\", \"" + Jobs.SITE + "\"]").message).getBoolean("status"));
    }
}
