/*
 * Checks, under Robolectric, that records saved through the site, floor, device and zone helpers
 * come back from those helpers' lookup queries. Each test builds its records from JSON with Gson
 * and saves them through the helpers' callback-style create methods via saved, which returns the
 * new id. It then queries by that id or by an area id. Ids and area names carry the run UUID, so
 * records saved by other tests cannot match these queries.
 */
package com.sydalor.cordova.wlx.lighting.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.floors.FloorDBHelper;
import com.sydalor.cordova.wlx.lighting.database.floors.models.FloorDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneZoneResponse;
import com.sydalor.cordova.wlx.lighting.database.sites.SiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sites.models.SiteDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

/** Documents saved through the project's DB helpers are found again by their own queries. */
@RunWith(RobolectricTestRunner.class)
public class DBHelpersTest {

    private final Gson gson = new Gson();
    /**
     * JUnit builds a new instance for each test method, so each test gets its own UUID and
     * therefore its own ids and area names.
     */
    private final String run = UUID.randomUUID().toString();

    @Before
    public void openDatabase() {
        // Runs before each test, so DatabaseHelper.getInstance has been given the Robolectric
        // application before any helper below is constructed or called.
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs one callback-style helper call, fails the test if it reported a DBError, and otherwise
     * returns what it reported as success. The helper must answer before call.accept returns,
     * because answer is read right after; a later answer would leave result null.
     */
    private static <T> T saved(java.util.function.Consumer<OnCallback<T, DBError>> call) {
        // An array rather than locals, because the anonymous callback can only capture effectively
        // final variables; slot 0 takes the result and slot 1 the error.
        Object[] answer = new Object[2];
        call.accept(new OnCallback<T, DBError>() {
            @Override
            public void onSuccess(T result) {
                answer[0] = result;
            }

            @Override
            public void onError(DBError error) {
                answer[1] = error;
            }
        });
        assertNull(answer[1]);
        // The cast is unchecked since the array holds Object. T comes from the caller, for example
        // String when the result is assigned to a String id.
        @SuppressWarnings("unchecked")
        T result = (T) answer[0];
        return result;
    }

    @Test
    public void siteIsReadBackJoinedWithItsFloor() {
        // The last three constructor arguments are null; this test calls only createSite and
        // getSite on this helper.
        SiteDBHelper sites = new SiteDBHelper(new AreaDBHelper(), new ZoneDBHelper(), null, null, null);
        // The id carries run, so this site is unique to the test. Latitude, longitude and the
        // nested address are all checked after the round trip.
        SiteDetailsDB site = gson.fromJson("{\"id\":\"site-" + run + "\",\"name\":\"Plant\",\"client\":\"c1\","
                + "\"latitude\":45.5,\"longitude\":-73.6,\"address\":{\"city\":\"Laval\"}}", SiteDetailsDB.class);
        String siteId = saved(cb -> sites.createSite(site, cb));
        FloorDetailsDB floor = gson.fromJson("{\"name\":\"Ground\",\"site\":\"" + siteId + "\"}", FloorDetailsDB.class);
        // The floor names the site by the id that createSite returned, which is how getSite finds
        // it again.
        String floorId = saved(cb -> FloorDBHelper.getInstance().createFloor(floor, cb));

        SiteDetailsDB found = sites.getSite(siteId);

        assertEquals("Plant", found.getName());
        // getFloors gives the floor's id, so it must equal the id that createFloor returned.
        assertEquals(floorId, found.getFloors());
        assertEquals("Laval", found.getAddress().getCity());
        // A delta of 0.0 demands exact equality, so 45.5 must come back unrounded.
        assertEquals(45.5, found.getLatitude(), 0.0);
        assertEquals(-73.6, found.getLongitude(), 0.0);
        // No site was ever saved under this id, so getSite must give null.
        assertNull("a site without a floor has no joined row", sites.getSite("no-such-site-" + run));
    }

    @Test
    public void devicesAreFoundByAnAreaInTheirAreaList() {
        DevicesDBHelper devices = new DevicesDBHelper();
        String area = "area-" + run;
        // The wanted area is the second entry of areas, so the query must look through the whole
        // list, not just its first element.
        DeviceDetailsDB inArea = gson.fromJson("{\"name\":\"Fixture 1\",\"deviceType\":\"fixture\","
                + "\"areas\":[{\"id\":\"other\"},{\"id\":\"" + area + "\"}]}", DeviceDetailsDB.class);
        // This device lists only the area other, so it must not be returned; if it were,
        // found.size() would be 2.
        DeviceDetailsDB elsewhere = gson.fromJson("{\"name\":\"Fixture 2\",\"areas\":[{\"id\":\"other\"}]}", DeviceDetailsDB.class);
        String id = saved(cb -> devices.createDevice(inArea, cb));
        // The explicit type argument matches the call above, where the String target fixes T. Here
        // the result is discarded, so nothing else would fix it.
        DBHelpersTest.<String>saved(cb -> devices.createDevice(elsewhere, cb));

        List<DeviceDetailsDB> found = devices.getDeviceInArea(area);

        assertEquals(1, found.size());
        assertEquals(id, found.get(0).getId());
        assertEquals("Fixture 1", found.get(0).getName());
    }

    @Test
    public void zonesOfASceneAreThoseWhoseSceneListHoldsIt() {
        ZoneDBHelper zones = new ZoneDBHelper();
        String area = "area-" + run;
        // Both zones lie in the same area. Only this one lists scene s1, with level 40 and
        // isZoneOnOff set, which are the values the response must carry.
        ZoneDetailsDB withScene = gson.fromJson("{\"name\":\"Aisle\",\"type\":\"other\",\"zone_area\":\"" + area + "\","
                + "\"scenes\":[{\"sceneId\":\"s1\",\"level\":40,\"selected\":true,\"isZoneOnOff\":true}]}", ZoneDetailsDB.class);
        // This zone lists only s2, so the query must filter on the scene as well as the area;
        // otherwise found would hold 2 entries.
        ZoneDetailsDB withoutScene = gson.fromJson("{\"name\":\"Dock\",\"type\":\"other\",\"zone_area\":\"" + area + "\","
                + "\"scenes\":[{\"sceneId\":\"s2\",\"level\":10}]}", ZoneDetailsDB.class);
        String zoneId = saved(cb -> zones.createZone(withScene, cb));
        DBHelpersTest.<String>saved(cb -> zones.createZone(withoutScene, cb));

        List<SceneZoneResponse> found = zones.getScenesOfZones(area, "s1");

        assertEquals(1, found.size());
        assertEquals(zoneId, found.get(0).getZoneId());
        assertEquals("Aisle", found.get(0).getZoneName());
        // The level comes from the s1 entry of the zone's scene list, not from any field of the
        // zone itself.
        assertEquals(40, found.get(0).getLevel());
        assertTrue(found.get(0).isZoneOnOff());
    }
}
