/*
 * No-argument callback with two behaviours chosen by variant: variant 0 records a selected index
 * and reports the matching camera type, and any other variant builds one entry descriptor per
 * element name of an enum-like descriptor.
 */
package app.ui;

import app.actions.SelectCameraType;
import app.builders.DescriptorBuilders;
import app.descriptor.Descriptor;
import app.descriptor.DescriptorKind;
import app.descriptor.internal.EnumLikeDescriptor;
import app.descriptor.internal.GeneratedDescriptor;
import app.text.Strings;

import recognition.text.CameraType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.runtime.BooleanState;

public final class ThunkFunction0 implements Function0 {
    public final int $index;
    public final int variant;
    public final Object $this_Injectable;
    public final Object $payload;

    public ThunkFunction0(Object obj, int index, int variant, Object payload) {
        this.variant = variant;
        this.$index = index;
        this.$this_Injectable = obj;
        this.$payload = payload;
    }

    public final Object invoke() {
        int kind = this.variant;
        int index = this.$index;
        Object obj = this.$this_Injectable;
        switch (kind) {
            case 0:
                Function1 function1 = (Function1) obj;
                BooleanState booleanState = (BooleanState) this.$payload;
                // The index is written to the state and read back, so the callback sees the
                // state's current value; 0 maps to PHOTO and any other value, such as 1, to
                // BARCODE.
                booleanState.setValue(Integer.valueOf(index));
                int selected = ((Number) booleanState.getValue()).intValue();
                function1.invoke(new SelectCameraType(selected == 0 ? CameraType.PHOTO : CameraType.BARCODE));
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                GeneratedDescriptor descriptor = (EnumLikeDescriptor) this.$payload;
                // index is the element count: 2 yields descriptors for elementNames[0] and [1], 0
                // yields an empty array, and a count above the number of names throws
                // ArrayIndexOutOfBoundsException.
                Descriptor[] descriptors = new Descriptor[index];
                for (int i = 0; i < index; i++) {
                    // Each name is built from str, a '.' and the element name, and each entry
                    // descriptor gets no child descriptors.
                    descriptors[i] = DescriptorBuilders.build(Strings.builder(str, '.').append(descriptor.elementNames[i]).toString(), DescriptorKind.ENTRY, new Descriptor[0]);
                }
                return descriptors;
        }
    }
}
