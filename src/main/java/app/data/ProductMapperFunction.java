/*
 * A Function1 with two roles, set by which constructor filled it. With the ForumDao constructor,
 * kinds 0 and 1 pass the stored repository, five lists and number, together with the continuation
 * given to invoke, to AnimationRunner.fetchMessages or listMessages and return the result. The
 * other constructor fixes kind at 2 and stores crop inputs, from which invoke derives a new
 * CropScreenState from the one passed in. The six Object slots hold different types in each role,
 * so the casts in invoke hold only when kind matches the constructor used.
 */
package app.data;

import app.actions4.ProductCaptureViewModel;
import app.crop.CropScreenState;
import app.image.CroppedImage;
import app.dalmezo.AnimationRunner;
import app.text2.TextResourceSource;
import app.ui.insets.CropEndType;
import app.ui.insets.CropType;
import java.util.List;
import kotlin.jvm.functions.Function1;
import product2.RecognitionFromGallery;

public final class ProductMapperFunction implements Function1 {
    public final int kind;
    /**
     * Used by both roles: as the int argument passed to the message calls, or as the value wrapped
     * in a new TextResourceSource for the crop state.
     */
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Fixing kind at 2 sends every invoke to the default branch, where the slots are read back as
     * crop inputs in the same order they are stored here.
     */
    public ProductMapperFunction(int number, TextResourceSource first, CropEndType second, CropType third, CroppedImage fourth, ProductCaptureViewModel fifth, TextResourceSource sixth) {
        this.kind = 2;
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * kind should be 0 or 1 here; any other value reaches the default branch, whose first cast
     * fails on the ForumDao in first.
     */
    public ProductMapperFunction(ForumDao repository, List list, List list2, List list3, List list4, List list5, int number, int kind) {
        this.kind = kind;
        this.first = repository;
        this.second = list;
        this.third = list2;
        this.fourth = list3;
        this.fifth = list4;
        this.sixth = list5;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ForumDao repository = (ForumDao) this.first;
                List list = (List) this.second;
                List list2 = (List) this.third;
                List list3 = (List) this.fourth;
                List list4 = (List) this.fifth;
                List list5 = (List) this.sixth;
                // In the message role, the argument to invoke is the continuation that is passed
                // on.
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
                return AnimationRunner.fetchMessages(repository, list, list2, list3, list4, list5, number, continuation);
            }
            case 1: {
                ForumDao repository = (ForumDao) this.first;
                List list = (List) this.second;
                List list2 = (List) this.third;
                List list3 = (List) this.fourth;
                List list4 = (List) this.fifth;
                List list5 = (List) this.sixth;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
                return AnimationRunner.listMessages(repository, list, list2, list3, list4, list5, number, continuation);
            }
            default: {
                TextResourceSource title = (TextResourceSource) this.first;
                CropEndType endType = (CropEndType) this.second;
                CropType cropType = (CropType) this.third;
                CroppedImage image = (CroppedImage) this.fourth;
                ProductCaptureViewModel viewModel = (ProductCaptureViewModel) this.fifth;
                TextResourceSource message = (TextResourceSource) this.sixth;
                // The state passed in is copied with the new values. The argument after image is
                // false when viewModel.imageCropType is a RecognitionFromGallery and true
                // otherwise; title, endType, cropType, image and message are passed through as
                // stored.
                return CropScreenState.copy((CropScreenState) obj, new TextResourceSource(number), title, endType, cropType, image, false, !(viewModel.imageCropType instanceof RecognitionFromGallery), message, false, 1632);
            }
        }
    }
}
