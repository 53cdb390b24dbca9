/*
 * Owns the camera side of the VIN scan. onCreate gets the view model and the two executors, and
 * onCreateView wires the view model's LiveData to the layout, then either starts the camera or
 * asks for camera permission, whose callback starts it. startCamera binds a preview and an
 * analyzer to the view lifecycle. analyze runs on the one analysis thread and passes each frame to
 * the main thread, where the view model reads it and closes it through a callback. binding is
 * cleared with the view, and the analysis thread is shut down with the fragment.
 */
package com.sysatra.android.ui.vinocr;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.Image;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.sysatra.android.databinding.FragmentVinocrBinding;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows the back camera's preview and hands its frames to VinOcrViewModel, which reads them for a
 * VIN; the text read and the VIN found are shown under the preview.
 */
@AndroidEntryPoint
public class VinOcrFragment extends Hilt_VinOcrFragment {

    /**
     * Null between onDestroyView and the next onCreateView; the camera-provider callback checks it
     * before touching any view.
     */
    FragmentVinocrBinding binding;
    VinOcrViewModel viewModel;
    /**
     * A single thread, so analyze calls never overlap; it lives from onCreate to onDestroy and so
     * serves every view this fragment builds.
     */
    ExecutorService analysisExecutor;
    /**
     * Runs the provider callback and each call to the view model's process on the main thread,
     * which LiveData.setValue requires.
     */
    Executor mainExecutor;

    /**
     * Registered while the fragment is constructed, because the activity-result library refuses
     * registration once the fragment is past creation.
     */
    final ActivityResultLauncher<String> cameraPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    startCamera();
                } else {
                    // A denial only sets the status text; the camera stays off until the view is
                    // created again, which asks once more.
                    viewModel.status.setValue("Camera permission denied");
                }
            });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment rather than its view, so a found VIN and its status outlive view
        // recreation.
        viewModel = new ViewModelProvider(this).get(VinOcrViewModel.class);
        analysisExecutor = Executors.newSingleThreadExecutor();
        mainExecutor = ContextCompat.getMainExecutor(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVinocrBinding.inflate(inflater, container, false);

        // These observers follow the view lifecycle, so they stop before binding is set to null.
        viewModel.status.observe(getViewLifecycleOwner(), status -> binding.textviewStatus.setText(status));
        viewModel.text.observe(getViewLifecycleOwner(), text -> {
            // The text read stays on screen until a VIN is found, which then replaces it.
            if (viewModel.vin.getValue() == null) binding.textview.setText(text);
        });
        viewModel.vin.observe(getViewLifecycleOwner(), vin -> {
            if (vin != null) binding.textview.setText(vin);
        });

        binding.buttonDone.setOnClickListener(v -> Navigation.findNavController(v).navigateUp());

        // If permission is already granted the camera starts at once; otherwise the launcher's
        // callback starts it after the user answers.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA);
        }

        return binding.getRoot();
    }

    /**
     * Binds the preview and the frame analysis to the view's lifecycle, so the camera stops when
     * the view goes.
     */
    void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        future.addListener(() -> {
            // The view can be gone before the provider is ready, and without it there is no
            // preview surface to bind.
            if (binding == null) return;
            try {
                ProcessCameraProvider provider = future.get();

                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

                // With keep-only-latest, newer frames replace the waiting one while a frame is
                // still open instead of queueing, so a slow read skips frames rather than falling
                // behind.
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                analysis.setAnalyzer(analysisExecutor, this::analyze);

                // Clears use cases bound by an earlier call, for example from a previous view,
                // before binding this view's preview and analyzer.
                provider.unbindAll();
                provider.bindToLifecycle(getViewLifecycleOwner(), CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            } catch (Exception e) {
                Log.v("VinOcrFragment", "Camera unavailable", e);
                viewModel.status.setValue("Camera unavailable");
            }
        }, mainExecutor);
    }

    /**
     * Runs on the analysis thread; the frame is closed once the view model is done with it, which
     * lets the camera deliver the next one.
     */
    @androidx.camera.core.ExperimentalGetImage
    void analyze(ImageProxy frame) {
        Image image = frame.getImage();
        // With no image there is nothing to read, but the frame must still be closed or the
        // analyzer gets no more frames.
        if (image == null) {
            frame.close();
            return;
        }
        // The rotation lets the recognizer read text that arrives turned from the sensor.
        InputImage input = InputImage.fromMediaImage(image, frame.getImageInfo().getRotationDegrees());
        // The frame stays open across the hop to the main thread because the input wraps its
        // image. frame::close is passed as the done callback, which the view model runs whether it
        // reads the frame or drops it.
        mainExecutor.execute(() -> viewModel.process(input, frame::close));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets a late provider callback see that the view is gone.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shut down here rather than with the view, since it was made in onCreate and is shared by
        // every view of this fragment.
        analysisExecutor.shutdown();
    }
}
