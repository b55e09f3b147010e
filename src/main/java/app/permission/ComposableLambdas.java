/*
 * Builds four f2.d_2 values once, at class initialisation, each wrapping one piece of the camera
 * permission dialog. Two hold the confirm and cancel CameraPermissionDialogButton contents and two
 * hold the title and description PermissionDialogLambda instances, each with false and its own
 * fixed integer.
 */
package app.permission;

public abstract class ComposableLambdas {
    /**
     * PreviewContentLambda passes firstLambda and secondLambda to ActionButton as button content.
     */
    public static final f2.d_2 firstLambda;
    public static final f2.d_2 secondLambda;
    public static final f2.d_2 thirdLambda;
    public static final f2.d_2 fourthLambda;

    static {
        CameraPermissionDialogButton cameraPermissionDialogButton3 = CameraPermissionDialogButton.confirm;
        firstLambda = new f2.d_2(cameraPermissionDialogButton3, false, 1718597899);
        CameraPermissionDialogButton cameraPermissionDialogButton4 = CameraPermissionDialogButton.cancel;
        secondLambda = new f2.d_2(cameraPermissionDialogButton4, false, 864058441);
        final PermissionDialogLambda permissionDialogLambda = PermissionDialogLambda.titleLambda;
        thirdLambda = new f2.d_2(permissionDialogLambda, false, 563300324);
        final PermissionDialogLambda permissionDialogLambda2 = PermissionDialogLambda.descriptionLambda;
        fourthLambda = new f2.d_2(permissionDialogLambda2, false, 136030595);
    }
}
