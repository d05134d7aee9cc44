/*
 * Wraps one ML Kit face detector behind a lazily created singleton and turns a detected face's
 * contours into twelve normalized points. init must run before detectFaces, which otherwise
 * returns null instead of a Task. Calling init again closes the previous detector first, and
 * release closes the current one. getNormalizedLandmarks reads fixed contour points, divides them
 * by the image size and rotates them back around the centre of the unit square.
 */
package com.bravotra.vecamerateleprompter.vision;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.List;

public class FaceDetectHelper {

    /**
     * volatile lets the double-checked locking in getInstance hand out only a fully built
     * instance.
     */
    private static volatile FaceDetectHelper instance;

    public static FaceDetectHelper getInstance(){
        if(instance == null){
            synchronized (FaceDetectHelper.class) {
                if(instance == null) {
                    instance = new FaceDetectHelper();
                }
            }
        }
        return instance;
    }

    private FaceDetector detector;

    public Task<List<Face>> detectFaces(Bitmap bitmap){
        // Rotation 0 tells the detector the bitmap is already upright.
        InputImage image = InputImage.fromBitmap(bitmap,0);
        return detectFaces(image);
    }

    public Task<List<Face>> detectFaces(InputImage image){
        if(detector!=null) {
            return detector.process(image);
        } else{
            return null;
        }
    }

    public FaceDetectHelper init(){
        release();
        // All contours are turned on because getNormalizedLandmarks reads only contours; landmarks
        // and classification are off. Faces whose head width is under 0.2 of the image width are
        // not reported.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                .setMinFaceSize(0.2f)
                .build();
        detector = FaceDetection.getClient(options);
        return this;
    }

    public void release(){
        if(detector != null){
            detector.close();
            detector = null;
        }
    }

    /**
     * 获取标准化的关键点
     */
    public PointF[] getNormalizedLandmarks(Face face, float width, float height, float rotation){
        /*
         * 0、1：FACE 轮廓点 26
         * 2、3：FACE 轮廓点 18
         * 4、5：FACE 轮廓点 10
         * 6、7：NOSE_BRIDGE 轮廓点 1
         * 8、9：LEFT_EYE 轮廓点 4、12 的中点
         * 10、11：RIGHT_EYE 轮廓点 4、12 的中点
         * 12、13：FACE 轮廓点 29
         * 14、15：FACE 轮廓点 7
         * 16、17：FACE 轮廓点 25
         * 18、19：FACE 轮廓点 11
         * 20、21：FACE 轮廓点 22
         * 22、23：FACE 轮廓点 14
         * 坐标除以宽高后，绕 (0.5, 0.5) 反向旋转 rotation 度
         */
        float[] landmarks_ovstracky = new float[24];
        // A null face or a missing contour leaves its slots at 0, and the rotation below still
        // moves those zeros, so they do not come back as (0, 0).
        if(face != null){
            FaceContour faceContour = face.getContour(FaceContour.FACE);
            if(faceContour!=null) {
                List<PointF> contourPoints = faceContour.getPoints();
                // The FACE contour is read at fixed indexes up to 29, and each point is divided by
                // the image size; for example, x 200 at width 400 gives 0.5.
                PointF pointFChin = contourPoints.get(26);
                landmarks_ovstracky[0] = pointFChin.x / width;
                landmarks_ovstracky[1] = pointFChin.y / height;

                PointF pointFNose = contourPoints.get(18);
                landmarks_ovstracky[2] = pointFNose.x / width;
                landmarks_ovstracky[3] = pointFNose.y / height;

                PointF pointFUpperLipBottom = contourPoints.get(10);
                landmarks_ovstracky[4] = pointFUpperLipBottom.x / width;
                landmarks_ovstracky[5] = pointFUpperLipBottom.y / height;

                PointF pointFLeftCheek = contourPoints.get(29);
                landmarks_ovstracky[12] = pointFLeftCheek.x / width;
                landmarks_ovstracky[13] = pointFLeftCheek.y / height;

                PointF pointFRightCheek = contourPoints.get(7);
                landmarks_ovstracky[14] = pointFRightCheek.x / width;
                landmarks_ovstracky[15] = pointFRightCheek.y / height;

                PointF pointFLowerLipTop = contourPoints.get(25);
                landmarks_ovstracky[16] = pointFLowerLipTop.x / width;
                landmarks_ovstracky[17] = pointFLowerLipTop.y / height;

                PointF pointFLeftEyebrowLeft = contourPoints.get(11);
                landmarks_ovstracky[18] = pointFLeftEyebrowLeft.x / width;
                landmarks_ovstracky[19] = pointFLeftEyebrowLeft.y / height;

                PointF pointFLeftEyeLeft = contourPoints.get(22);
                landmarks_ovstracky[20] = pointFLeftEyeLeft.x / width;
                landmarks_ovstracky[21] = pointFLeftEyeLeft.y / height;

                PointF pointFRightEyebrowLeft = contourPoints.get(14);
                landmarks_ovstracky[22] = pointFRightEyebrowLeft.x / width;
                landmarks_ovstracky[23] = pointFRightEyebrowLeft.y / height;
            }

            FaceContour foreHeadContour = face.getContour(FaceContour.NOSE_BRIDGE);
            if(foreHeadContour != null) {
                List<PointF> contourPoints = foreHeadContour.getPoints();
                PointF pointFForehead = contourPoints.get(1);
                landmarks_ovstracky[6] = pointFForehead.x / width;
                landmarks_ovstracky[7] = pointFForehead.y / height;
            }

            foreHeadContour = face.getContour(FaceContour.LEFT_EYE);
            if(foreHeadContour != null) {
                List<PointF> contourPoints = foreHeadContour.getPoints();
                PointF pointF4 = contourPoints.get(4);
                PointF pointF12 = contourPoints.get(12);
                // Uses the midpoint of eye contour points 4 and 12; x values 100 and 140 at width
                // 400 give 120 / 400 = 0.3.
                landmarks_ovstracky[8] = (pointF4.x + pointF12.x)/2f / width;
                landmarks_ovstracky[9] = (pointF4.y + pointF12.y)/2f / height;
            }

            foreHeadContour = face.getContour(FaceContour.RIGHT_EYE);
            if(foreHeadContour != null) {
                List<PointF> contourPoints = foreHeadContour.getPoints();
                PointF pointF4 = contourPoints.get(4);
                PointF pointF12 = contourPoints.get(12);
                landmarks_ovstracky[10] = (pointF4.x + pointF12.x)/2f / width;
                landmarks_ovstracky[11] = (pointF4.y + pointF12.y)/2f / height;
            }
        }

        Matrix matrix = new Matrix();
        // Rotating by -rotation about (0.5, 0.5) undoes the image rotation in normalized space;
        // with rotation 90, an empty slot at (0, 0) ends up at (0, 1), and the centre (0.5, 0.5)
        // stays put.
        matrix.postRotate(-rotation,0.5f,0.5f);
        // mapPoints reads the array as x,y pairs and writes the results back into the same array.
        matrix.mapPoints(landmarks_ovstracky,landmarks_ovstracky);
        PointF[] pointFS = new PointF[12];
        int index = 0;
        // Pairs slots 2k and 2k+1 into point k, so the points follow the slot order given in the
        // comment above.
        for(int p = 0 ;p<24;p+=2){
            pointFS[index++] = new PointF(landmarks_ovstracky[p],landmarks_ovstracky[p+1]);
        }
        return pointFS;
    }
}
