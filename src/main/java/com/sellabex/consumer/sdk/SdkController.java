/*
 * Drives the platform SpeechRecognizer and forwards its callbacks to SdkHandler as status, error
 * or final-text messages. applyConfig stores fixed extras, and submit merges them with per-call
 * params into a recognizer intent and starts listening. pause stops recording, and release cancels
 * and frees the recognizer, so a later submit creates a new one.
 */
package com.sellabex.consumer.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 基于系统 SpeechRecognizer 的语音识别, 状态经 SdkHandler 发出
 */
public class SdkController implements RecognitionListener {
    private final Activity activity;
    private final SdkHandler handler;
    private final Map<String, Object> config = new HashMap<>();
    private SpeechRecognizer recognizer;

    public SdkController(Activity activity, SdkHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void applyConfig(Map<String, Object> config) {
        // Accumulates: repeated calls add or overwrite keys and never remove them.
        this.config.putAll(config);
    }

    /**
     * 按参数开始一次识别
     */
    public void submit(Map<String, Object> params) {
        // When no recognition service is available on the device, ERROR_CLIENT is reported instead
        // of starting.
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            handler.sendError(SpeechRecognizer.ERROR_CLIENT);
            return;
        }
        // Created lazily on first use and reused across submits until release.
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
            recognizer.setRecognitionListener(this);
        }
        Map<String, Object> all = new HashMap<>(config);
        // Per-call params override config on the same key; config with partial results false plus
        // params with partial results true gives true.
        all.putAll(params);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        for (Map.Entry<String, Object> entry : all.entrySet()) {
            // Each value must be Serializable; String, Integer and Boolean are, so the values from
            // the shown parsers pass.
            intent.putExtra(entry.getKey(), (Serializable) entry.getValue());
        }
        recognizer.startListening(intent);
    }

    /**
     * 停止录音, 已说的话仍会识别
     */
    public void pause() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    /**
     * 取消识别并释放识别器
     */
    public void release() {
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
            recognizer = null;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        handler.sendStatus(SdkHandler.STATUS_READY);
    }

    @Override
    public void onBeginningOfSpeech() {
        handler.sendStatus(SdkHandler.STATUS_SPEAKING);
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        handler.sendStatus(SdkHandler.STATUS_RECOGNITION);
    }

    @Override
    public void onError(int error) {
        handler.sendError(error);
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Sends the top candidate, or an empty string when there are no results.
        handler.sendFinished(texts == null || texts.isEmpty() ? "" : texts.get(0));
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
