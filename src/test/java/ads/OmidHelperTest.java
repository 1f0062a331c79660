/*
 * Covers the OMID helper statics under Robolectric: view tagging, timestamp and JSON parsing,
 * session creation, error logging and release. A session needs both OMID support and the session
 * flag for its ad format. OmidSupport.enabled and the four flags are static, so reset turns them
 * all off after each test.
 */
package ads;

import static ads.OmidHelper.*;
import static internal.SessionFlags.*;
import static org.junit.Assert.*;

import internal.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import registry.StateRegistryOwner;

@RunWith(RobolectricTestRunner.class)
public class OmidHelperTest {
    android.content.Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The order matches formats in sessionNeedsOmidAndGroupFlag: flag i gates formats[i].
     */
    Setting[] flags = {bannerSessions, fullscreenSessions, nativeSessions, appOpenSessions};

    @After
    public void reset() {
        OmidSupport.enabled = false;
        for (var s : flags) s.value = false;
    }

    @Test
    public void tagsAndParses() throws Exception {
        var view = new android.view.View(ctx);
        var owner = new StateRegistryOwner() {};
        setSavedStateRegistryOwner(view, owner);
        assertSame(owner, view.getTag(com.bratetia.btsringtones.R.id.view_tree_saved_state_registry_owner));
        assertEquals(new Date(1000), fromMacTimestamp(2082844801L));
        var json = new org.json.JSONObject("{\"k\":[\"a\",\"b\"]}");
        assertEquals(Arrays.asList("a", "b"), getStringList(json, "k"));
        // A missing key gives null, not an empty list.
        assertNull(getStringList(json, "x"));
    }

    @Test
    public void sessionNeedsOmidAndGroupFlag() {
        // Format 2 has no flag in this list, so it never gets an OMID session here.
        int[] formats = {4, 6, 7, 22, 2};
        OmidSupport.enabled = true;
        for (int i = 0; i < 4; i++) {
            // Turns on only flag i, so only formats[i] should yield an OmidSession; for j = 4 the
            // expectation is always false.
            for (var s : flags) s.value = s == flags[i];
            for (int j = 0; j < 5; j++) assertEquals(i == j, createOmidSession(ctx, formats[j]) instanceof OmidSession);
        }
    }

    @Test
    public void startsOnlyOmidSessions() {
        flags[0].value = true;
        // With OMID support off the session is empty, even though the banner flag is on.
        assertTrue(createAdSession(ctx, 4, 3, null) instanceof EmptySession);
        OmidSupport.enabled = true;
        var request = new client.RequestParcel();
        // A request without a sessionTag leaves the session's tag null.
        assertNull(((OmidSession) createAdSession(ctx, 4, 3, request)).tag);
        request.sessionTag = "t";
        var s = (OmidSession) createAdSession(ctx, 4, 3, request);
        assertTrue(s.started && s.mode == 3 && s.tag.equals("t"));
    }

    @Test
    public void logsAndReleases() {
        var e = new Exception();
        logError("m", e);
        // Errors go to the OMIDLIB log tag with the exception attached.
        assertSame(e, ShadowLog.getLogsForTag("OMIDLIB").get(0).throwable);
        boolean[] done = {false};
        firstInstance.release((Destroyable) () -> done[0] = true);
        assertTrue(done[0]);
        assertNull(firstInstance.getResponseInfo());
    }
}
