/*
 * Shared static helpers. They cover a list of raw ringtone resources, a parser that walks SEI NAL
 * units and copies qualifying caption bytes to sample outputs, a check that starts ad debug
 * logging when developer settings are on, and conversions between size specs and banner sizes.
 * consumeSeiNalUnits selects payloads and calls consumeSeiPayload to write them.
 */
package app.ringtone;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import adview.BannerSize;
import adview.SizeSelection;

import com.bratetia.btsringtones.R;

import debug.DebugLogTask;

import internal.AdFlags;
import internal.AdLogger;
import internal.AsyncResult;
import internal.ByteReader;
import internal.DebugLogState;
import internal.GuardedExecutor;
import internal.InlineExecutor;
import internal.ListenerNotifier;
import internal.NotifiedListener;
import internal.PendingTask;
import internal.SampleOutput;
import internal.SizeSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class RingtoneConfig implements  ListenerNotifier {

    /**
     * Created eagerly when the class loads. The constructor stays public, so other instances can
     * still be made.
     */
    public static final RingtoneConfig instance = new RingtoneConfig();

    public static int ringtoneType;

    /**
     * Holds 79 raw resource ids, indices 0 to 78. The array is public and not final, so callers
     * can replace it or change its entries.
     */
    public static int[] ringtoneResources = {
            R.raw.aa_boy_with_luv,
            R.raw.aa_dionysus_bts,
            R.raw.aa_home_bts,
            R.raw.aa_jamais_vu_bts,
            R.raw.aa_make_it_right_bts,
            R.raw.aa_mikrokosmos_bts,
            R.raw.aa_persona,
            R.raw.airplane_part_2,
            R.raw.am_i_wrong,
            R.raw.anpanman,
            R.raw.awake,
            R.raw.begin_hq,
            R.raw.best_of_me,
            R.raw.blood_sweat_tears_music_box,
            R.raw.blood_sweat_tears,
            R.raw.boy_in_luv,
            R.raw.boy_meets_evil,
            R.raw.brand_new_day,
            R.raw.butterfly_jimin,
            R.raw.coffee,
            R.raw.cypher_4,
            R.raw.danger,
            R.raw.dimple,
            R.raw.dna,
            R.raw.dope_intro_bts,
            R.raw.dope,
            R.raw.dream_glow_jimin,
            R.raw.dream_glow_ringtone,
            R.raw.epiphany,
            R.raw.euphoria_1,
            R.raw.euphoria_2,
            R.raw.fake_love,
            R.raw.fire,
            R.raw.for_you,
            R.raw.go_go,
            R.raw.good_day,
            R.raw.heartbeat_1,
            R.raw.heartbeat_2,
            R.raw.heartbeat_notification,
            R.raw.house_of_cards_1,
            R.raw.house_of_cards_notification,
            R.raw.i_like_it,
            R.raw.i_need_u_piano,
            R.raw.idol,
            R.raw.im_fine,
            R.raw.jump,
            R.raw.just_one_day,
            R.raw.let_go,
            R.raw.lie_jimin,
            R.raw.lights,
            R.raw.lost,
            R.raw.love_maze_bts,
            R.raw.love_myself,
            R.raw.ma_city,
            R.raw.magic_shop_bts,
            R.raw.mama,
            R.raw.mic_drop,
            R.raw.no_more_dream_bts,
            R.raw.not_today_a_intro,
            R.raw.paradise_intro,
            R.raw.pied_piper,
            R.raw.propose,
            R.raw.run,
            R.raw.s2nd_grade,
            R.raw.save_me,
            R.raw.sea,
            R.raw.seesaw,
            R.raw.serendipity,
            R.raw.singularity,
            R.raw.so_what_bts,
            R.raw.spring_day,
            R.raw.stigma,
            R.raw.tear_outro,
            R.raw.the_stars_v,
            R.raw.the_truth_untold,
            R.raw.we_are_bulletproof,
            R.raw.we_on,
            R.raw.wings,
            R.raw.you_never_walk_alone
    };

    /**
     * The argument must be a NotifiedListener, or the cast throws ClassCastException; null throws
     * NullPointerException.
     */
    @Override
    public void notifyListener(Object obj) {
        ((NotifiedListener) obj).onNotify();
    }

    /**
     * Lookup tables of 16, 16 and 29 entries. The references are final, but the elements can still
     * be changed.
     */
    public static final int[] channelTable = new int[]{1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] sampleRateTable = new int[]{-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
    public static final int[] bitrateTable = new int[]{64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};


    /**
     * Reads SEI messages while at least two bytes remain, the smallest possible header being one
     * type byte and one size byte. Each message's end is fixed before its body is read, so the
     * final setPosition skips whatever the caption check left unread. A size of -1, or one larger
     * than the bytes left, moves the position to limit and ends the loop.
     */
    public static void consumeSeiNalUnits(long presentationTimeUs, ByteReader seiBuffer, SampleOutput[] outputs) {
        while (seiBuffer.limit - seiBuffer.position > 1) {
            // Payload type and size are each coded as a run of 0xFF bytes plus a final byte.
            int payloadType = 0;
            int typeByte;
            do {
                // Running out of bytes partway through a header marks the field -1 instead of
                // reading past limit.
                if (seiBuffer.limit - seiBuffer.position == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = seiBuffer.readUnsignedByte();
                // Example: the bytes 0xFF, 0xFF, 0x05 give 255 + 255 + 5 = 515.
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            do {
                if (seiBuffer.limit - seiBuffer.position == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = seiBuffer.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            int position = seiBuffer.position;
            int payloadEnd = position + payloadSize;
            if (payloadSize == -1 || payloadSize > seiBuffer.limit - position) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                payloadEnd = seiBuffer.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int userIdentifier;
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                // The 4-byte identifier is present only for provider 49, and provider 47 has one
                // extra byte after the type code, so the read order depends on the provider.
                if (providerCode == 49) {
                    userIdentifier = seiBuffer.readInt();
                } else {
                    userIdentifier = 0;
                }
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                if (providerCode == 47) {
                    seiBuffer.skip(1);
                }
                // A payload qualifies only with country 181, provider 49 or 47 and type code 3;
                // provider 49 also needs identifier 1195456820.
                boolean isCaptionMessage = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                if (providerCode == 49) {
                    isCaptionMessage &= userIdentifier == 1195456820;
                }
                if (isCaptionMessage) {
                    consumeSeiPayload(presentationTimeUs, seiBuffer, outputs);
                }
            }
            seiBuffer.setPosition(payloadEnd);
        }
    }

    /**
     * Bit 0x40 of the flags byte turns the copy on, and the low five bits count 3-byte entries.
     * Example: flags 0x45 (69) gives 69 & 31 = 5 entries, so 15 bytes go to each output. The
     * position is reset to the same start before each output, so every output gets identical
     * bytes. Metadata is written only when the time differs from Long.MIN_VALUE + 1.
     */
    public static void consumeSeiPayload(long presentationTimeUs, ByteReader seiBuffer, SampleOutput[] outputs) {
        int ccFlags = seiBuffer.readUnsignedByte();
        if ((ccFlags & 64) != 0) {
            // One byte between the flags and the entries is skipped unread.
            seiBuffer.skip(1);
            int sampleLength = (ccFlags & 31) * 3;
            int sampleStart = seiBuffer.position;
            for (SampleOutput output : outputs) {
                seiBuffer.setPosition(sampleStart);
                output.writeSampleData(seiBuffer, sampleLength);
                if (presentationTimeUs != -9223372036854775807L) {
                    output.writeSampleMetadata(presentationTimeUs, 1, sampleLength, 0, null);
                }
            }
        }
    }


    /**
     * Starts ad debug logging only when three things hold: the debug-settings flag is on, the
     * global developer-settings value is nonzero, and logging is not already enabled. An exception
     * while reading the setting is logged and counts as off. The enabled state is read under
     * DebugLogState.lock.
     */
    public static void updateDebugLogging(Context context) {
        boolean developerSettingsEnabled = false;
        if ((Boolean) AdFlags.debugSettingsFlag.getValue()) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    developerSettingsEnabled = true;
                }
            } catch (Exception e) {
                AdLogger.logException("Fail to determine debug setting.", e);
            }
        }
        if (developerSettingsEnabled) {
            boolean loggingEnabled;
            synchronized (DebugLogState.lock) {
                loggingEnabled = DebugLogState.enabled;
            }
            if (!loggingEnabled) {
                AsyncResult result = new DebugLogTask(context).start();
                AdLogger.logInfo("Updating ad debug logging enablement.");
                AdLogger.logFailure(result, "AdDebugLogUpdater.updateEnablement");
            }
        }
    }

    /**
     * Maps each spec, in order, to the fluid banner size or to a fixed width-by-height size, then
     * builds a SizeSelection from the result. An empty list gives an empty array.
     */
    public static SizeSelection createAdView(Context context, List<SizeSpec> list) {
        ArrayList<BannerSize> arrayList = new ArrayList<>();
        for (SizeSpec spec : list) {
            if (spec.fluid) {
                arrayList.add(BannerSize.FLUID);
            } else {
                arrayList.add(new BannerSize(spec.width, spec.height));
            }
        }
        BannerSize[] sizes = arrayList.toArray(new BannerSize[arrayList.size()]);
        return new SizeSelection(context, sizes);
    }

    /**
     * Throws IllegalArgumentException with the given message when obj is null, not
     * NullPointerException.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new IllegalArgumentException(str);
        }
    }
    /**
     * A null executor throws NullPointerException. The inline executor is returned unchanged, and
     * any other executor is wrapped together with the task.
     */
    public static Executor wrapExecutor(Executor executor, PendingTask task) {
        Objects.requireNonNull(executor);
        if (executor == InlineExecutor.INSTANCE) {
            return executor;
        }
        return new GuardedExecutor(executor, task);
    }

    /**
     * Reverses createAdView's mapping for a single size. A fluid selection becomes width -3,
     * height 0 with fluid set; otherwise width and height are copied.
     */
    public static SizeSpec getAdSize(SizeSelection selection) {
        if (selection.fluid) {
            return new SizeSpec(-3, 0, true);
        }
        return new SizeSpec(selection.width, selection.height, false);
    }
}
