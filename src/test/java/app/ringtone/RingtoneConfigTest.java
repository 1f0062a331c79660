/*
 * Tests RingtoneConfig's static helpers: splitting SEI messages into caption data for every
 * output, gating debug logging, round-tripping ad sizes, wrapping executors and checking for null.
 * The caption tests build a byte stream in `in` with w and caption. parse then feeds those bytes
 * to consumeSeiNalUnits and returns the outputs for assertions.
 */
package app.ringtone;

import static org.junit.Assert.*;

import android.content.Context;
import android.provider.Settings;

import internal.*;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RingtoneConfigTest {
    /**
     * Bytes accumulate across w and caption calls within one test; JUnit creates a new instance,
     * and so a new stream, for each test.
     */
    private final ByteArrayOutputStream in = new ByteArrayOutputStream();

    @After
    public void reset() {
        AdFlags.debugSettingsFlag.value = false;
        DebugLogState.enabled = false;
    }

    private void w(int... bytes) {
        for (int b : bytes) in.write(b);
    }

    // A caption payload of 10 + data.length bytes: header, count byte, one skipped byte, data.
    private void caption(int... data) {
        // The count byte ORs data.length / 3 into 0x40, so three data bytes give 0x41.
        w(0xB5, 0x00, 0x31, 0x47, 0x41, 0x39, 0x34, 0x03, 0x40 | data.length / 3, 0xFF);
        w(data);
    }

    private SampleOutput[] parse(long time, int outputs) {
        SampleOutput[] out = new SampleOutput[outputs];
        for (int i = 0; i < outputs; i++) out[i] = new SampleOutput();
        RingtoneConfig.consumeSeiNalUnits(time, new ByteReader(in.toByteArray()), out);
        return out;
    }

    private static void assertData(SampleOutput o, int... expected) {
        byte[] b = new byte[expected.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) expected[i];
        assertArrayEquals(b, o.data.toByteArray());
    }

    @Test
    public void captionReachesEveryOutput() {
        // Type 4 with size 13: the 10 payload bytes before the data plus three data bytes.
        w(4, 13);
        caption(1, 2, 3);
        // Both outputs receive the same three bytes and the one sample time.
        for (SampleOutput o : parse(7L, 2)) {
            assertData(o, 1, 2, 3);
            assertEquals(Arrays.asList(7L), o.times);
        }
    }

    @Test
    public void ffRunsAndOtherTypesWalkedOver() {
        w(0xFF, 0x05, 1, 0); // type 255 + 5, size 1
        w(4, 0xFF, 0x01); // size 255 + 1
        caption(1, 2, 3);
        // Fills the 256-byte message after its 13 caption bytes, so the next type byte lands where
        // the declared size ends.
        in.write(new byte[256 - 13], 0, 256 - 13);
        w(5, 13); // not a caption type
        caption(7, 7, 7);
        w(4, 13);
        caption(4, 5, 6);
        SampleOutput o = parse(7L, 1)[0];
        // The type-5 payload is walked over, so only the two type-4 captions arrive, each stamped
        // with time 7.
        assertData(o, 1, 2, 3, 4, 5, 6);
        assertEquals(Arrays.asList(7L, 7L), o.times);
    }

    @Test
    public void malformedSizeSkipsRestUnsetTimeNoMetadata() {
        w(4, 13);
        caption(1, 2, 3);
        w(4, 0x7F); // larger than what remains
        caption(4, 5, 6);
        // This is Long.MIN_VALUE + 1, which the parser treats as an unset time, so data is written
        // but no time is recorded.
        SampleOutput o = parse(-9223372036854775807L, 1)[0];
        // The oversized size stops parsing, so the second caption never arrives.
        assertData(o, 1, 2, 3);
        assertTrue(o.times.isEmpty());
    }

    @Test
    public void debugLoggingNeedsFlagAndSetting() {
        Context context = RuntimeEnvironment.getApplication();
        // The developer-settings value alone does not enable logging; the flag must also be on.
        Settings.Global.putInt(context.getContentResolver(), "development_settings_enabled", 1);
        RingtoneConfig.updateDebugLogging(context);
        assertFalse(DebugLogState.enabled);
        AdFlags.debugSettingsFlag.value = true;
        RingtoneConfig.updateDebugLogging(context);
        assertTrue(DebugLogState.enabled);
    }

    private static SizeSpec roundTrip(SizeSpec... s) {
        return RingtoneConfig.getAdSize(RingtoneConfig.createAdView(RuntimeEnvironment.getApplication(), Arrays.asList(s)));
    }

    @Test
    public void adSizeRoundTrip() {
        // A list with a fixed and a fluid spec comes back as the fixed 320x50 size.
        SizeSpec fixed = roundTrip(new SizeSpec(320, 50, false), new SizeSpec(1, 1, true));
        assertEquals(Arrays.asList(320, 50, false), Arrays.asList(fixed.width, fixed.height, fixed.fluid));
        SizeSpec fluid = roundTrip(new SizeSpec(5, 5, true));
        // A fluid-only spec comes back as width -3 and height 0, whatever size it was given.
        assertEquals(Arrays.asList(-3, 0, true), Arrays.asList(fluid.width, fluid.height, fluid.fluid));
    }

    @Test
    public void wrapExecutorKeepsInlineAndWrapsOthers() {
        // The inline executor is returned unchanged; any other executor is wrapped in a
        // GuardedExecutor that keeps it.
        assertSame(InlineExecutor.INSTANCE, RingtoneConfig.wrapExecutor(InlineExecutor.INSTANCE, new PendingTask()));
        Executor other = Runnable::run;
        Executor wrapped = RingtoneConfig.wrapExecutor(other, new PendingTask());
        assertTrue(wrapped instanceof GuardedExecutor);
        assertSame(other, ((GuardedExecutor) wrapped).executor);
    }

    @Test
    public void checkNotNullAndNotifyListener() {
        // A non-null value passes without throwing.
        RingtoneConfig.checkNotNull("x", "unused");
        try {
            RingtoneConfig.checkNotNull(null, "missing");
            fail();
        } catch (IllegalArgumentException e) {
            // The exception message is the second argument.
            assertEquals("missing", e.getMessage());
        }
        boolean[] told = {false};
        RingtoneConfig.instance.notifyListener((NotifiedListener) () -> told[0] = true);
        assertTrue(told[0]);
    }
}
