/*
 * Wraps one boolean quirk flag and the flash-related request checks that depend on it. Each
 * constructor sets the flag once, from a device quirk lookup chosen by its kind argument. The two
 * request checks scan a list of CaptureRequests only when the flag and the caller's boolean are
 * both true. A static helper rebuilds a capture config with flash switched off.
 */
package app.camera2;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import app.registry.Registry;

import capture.Camera2Option;

import compat.CompatRegistry;

import impl.CaptureConfig;
import impl.CaptureConfigBuilder;
import impl.ImmutableOptions;
import impl.OptionsBuilder;
import impl.Quirks;
import impl.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class CameraQuirkFlags {
    /**
     * The flag is set in every constructor and gates both request scans; when it is false, both
     * scans return false without looking at the list.
     */
    public boolean hasQuirk;

    public CameraQuirkFlags(boolean bl) {
        this.hasQuirk = bl;
    }

    // Copies the config with FLASH_MODE forced to 0 (off)
    public static CaptureConfig withFlashModeOff(CaptureConfig captureConfig) {
        // The template type, surfaces and implementation options are copied from the source, so
        // the new config differs only by the added flash option.
        CaptureConfigBuilder captureConfigBuilder = new CaptureConfigBuilder();
        captureConfigBuilder.templateType = captureConfig.templateType;
        // Surfaces go into the builder's HashSet, so a surface listed twice is kept once.
        for (Object object : Collections.unmodifiableList(captureConfig.surfaces)) {
            ((HashSet)captureConfigBuilder.surfaces).add((Tag)object);
        }
        captureConfigBuilder.addImplementationOptions(captureConfig.implementationOptions);
        OptionsBuilder options = OptionsBuilder.create();
        CaptureRequest.Key<Integer> key = CaptureRequest.FLASH_MODE;
        Integer flashOff = 0;
        options.insertOption(Camera2Option.captureRequestOption(key), flashOff);
        // The flash-off option is added after the copied options, as a separate Camera2Option
        // built from the options assembled just above.
        captureConfigBuilder.addImplementationOptions(new Camera2Option(ImmutableOptions.from(options)));
        return captureConfigBuilder.build();
    }

    // True when any request asks for FLASH_MODE 2 (torch)
    public boolean hasTorchRequest(ArrayList list, boolean bl) {
        // The list is not inspected unless both the flag and bl are true; an empty list also gives
        // false.
        if (this.hasQuirk && bl) {
            for (CaptureRequest captureRequest : (ArrayList<CaptureRequest>) list) {
                Integer flashMode = captureRequest.get(CaptureRequest.FLASH_MODE);
                // A request that has no FLASH_MODE set is skipped rather than counted as a match.
                if (flashMode == null || flashMode.intValue() != 2) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    // True when any request uses AE mode 2 or 3 (auto flash or always flash)
    public boolean hasFlashAeMode(ArrayList list, boolean bl) {
        int n;
        if (this.hasQuirk && bl) {
            for (CaptureRequest captureRequest : (ArrayList<CaptureRequest>) list) {
                n = captureRequest.get(CaptureRequest.CONTROL_AE_MODE).intValue();
                // n is reused as a match flag: AE mode 2 or 3 becomes 1, any other mode becomes 0.
                // For example, mode 1 gives 0, and the loop moves to the next request.
                n = n == 2 || n == 3 ? 1 : 0;
                if (n == 0) continue;
                return true;
            }
        }
        return false;
    }

    public CameraQuirkFlags(Quirks quirks, int kind) {
        // Kind 5 checks for UseTorchAsFlashQuirk; any other kind checks for
        // Preview3AThreadCrashQuirk in the given quirks.
        switch (kind) {
            case 5:
                this.hasQuirk = quirks.contains(UseTorchAsFlashQuirk.class);
                return;
            default:
                this.hasQuirk = quirks.contains(Preview3AThreadCrashQuirk.class);
                return;
        }
    }

    public CameraQuirkFlags(int kind) {
        // Kind 1 always gives false. Kinds 3 and 4 look up quirks in Registry.quirks, and any
        // other kind looks one up in CompatRegistry.quirks. A non-null lookup counts as having the
        // quirk.
        switch (kind) {
            case 1:
                this.hasQuirk = false;
                return;
            case 3:
                this.hasQuirk = Registry.quirks.get(StillCaptureFlashStopRepeatingQuirk.class) != null;
                return;
            case 4:
                this.hasQuirk = Registry.quirks.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;
                return;
            default:
                this.hasQuirk = CompatRegistry.quirks.get(SurfaceOrderQuirk.class) != null;
                return;
        }
    }
}
