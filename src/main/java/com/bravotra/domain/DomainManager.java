/*
 * Chooses a working host for each selected Domain by sending HEAD probes to its primary and backup
 * hosts in parallel and recording the outcome. The constructor fills mDomains with a host list per
 * Domain ordinal, setDomainTargets picks which ones to test, and startDomainTest submits one probe
 * per host to a fresh cached thread pool. Probe threads write into mDomainsTested, where a passing
 * primary overrides a backup and a failure of the last host stores the primary URL flagged false.
 * A watcher thread calls the FinishListener once the pool ends or a time budget runs out.
 */
package com.bravotra.domain;

import android.util.Pair;
import android.util.SparseArray;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 对候选域名发送HEAD请求，测试连通性并选出可用域名
 */
public enum DomainManager {
    /**
     * Single enum constant, so every caller shares the same host tables, headers and results.
     */
    INSTANCE;

    /**
     * Called on the watcher thread, not on the thread that started the test.
     */
    public interface FinishListener {
        void onFinish();
    }

    /**
     * Ordinals are the keys of mDomains and mDomainsTested, so each constant needs a matching
     * entry in the constructor or startDomainTest fails on it.
     */
    public enum Domain {
        app_xunjiepdf_com,
        xunjieoss_xunjiepdf_com,
        h5_daotudashi_com,
        user_api_hudunsoft_com,
        voice_xunjiepdf_com,
        tj_huduntech_com,
        kuaishouapi_yiyongcad_com,
        wallpaper_yiyongcad_com,
        iconvert_api_xunjietupian_com,
        videoeditor_yiyongcad_com,
        certificate_yiyongcad_com,
        vesystem_pptbest_com,
        aesystem_pptbest_com,
        pesystem_pptbest_com,
        paper_xunjiepdf_com,
        www_xunjiepdf_com,
        www_xunjieshipin_com,
        logo_haidongxinxi_com,
        tj2_sjhfrj_com,
        xiaomaai_nnxieli_com,
        clip_video_yiyongcad_com
    }

    /**
     * Seconds, converted to milliseconds for the connect timeout.
     */
    private static final int DEFAULT_TIMEOUT = 2;

    private ExecutorService cachedThreadTool;

    /**
     * domain list
     * 候选域名表：正式域名、备用域名，最后一项是机器标识
     */
    private final SparseArray<ArrayList<String>> mDomains = new SparseArray<>();

    /**
     * target domain list
     * 需要测试域名列表
     */
    private final ArrayList<Domain> mDomainsTarget = new ArrayList<>();

    /**
     * 测试结果
     * pair的first是选中的URL，second表示是否测试通过
     */
    private final ConcurrentHashMap<Integer, Pair<String, Boolean>> mDomainsTested = new ConcurrentHashMap<>();


    /**
     * Added to every probe after X-Domain, so a key of X-Domain here replaces that value.
     */
    private final Map<String, String> headers = new HashMap<>();

    /**
     * Read when URLs are built, including the fallback URL built inside a probe thread.
     */
    private boolean isHttps = true;

    /**
     * Each list is primary host, backup host, then a marker; for example app_xunjiepdf_com is
     * probed at primary01.example then backup01.example, with marker 20-201.
     */
    DomainManager() {
        mDomains.append(Domain.app_xunjiepdf_com.ordinal(),new ArrayList<>(Arrays.asList("primary01.example","backup01.example","20-201")));
        mDomains.append(Domain.xunjieoss_xunjiepdf_com.ordinal(),new ArrayList<>(Arrays.asList("primary02.example","backup02.example","20-201")));
        mDomains.append(Domain.h5_daotudashi_com.ordinal(),new ArrayList<>(Arrays.asList("primary03.example","backup03.example","20-201")));
        mDomains.append(Domain.user_api_hudunsoft_com.ordinal(),new ArrayList<>(Arrays.asList("primary04.example","backup04.example","20-201")));
        mDomains.append(Domain.voice_xunjiepdf_com.ordinal(),new ArrayList<>(Arrays.asList("primary05.example","backup05.example","20-201")));
        mDomains.append(Domain.tj_huduntech_com.ordinal(),new ArrayList<>(Arrays.asList("primary06.example","backup06.example","-1")));
        mDomains.append(Domain.kuaishouapi_yiyongcad_com.ordinal(),new ArrayList<>(Arrays.asList("primary07.example","backup07.example","-2")));
        mDomains.append(Domain.wallpaper_yiyongcad_com.ordinal(),new ArrayList<>(Arrays.asList("primary08.example","backup08.example","20-201")));
        mDomains.append(Domain.iconvert_api_xunjietupian_com.ordinal(),new ArrayList<>(Arrays.asList("primary09.example","backup09.example","20-201")));
        mDomains.append(Domain.videoeditor_yiyongcad_com.ordinal(),new ArrayList<>(Arrays.asList("primary10.example","backup10.example","20-201")));
        mDomains.append(Domain.certificate_yiyongcad_com.ordinal(),new ArrayList<>(Arrays.asList("primary11.example","backup11.example","20-201")));
        mDomains.append(Domain.vesystem_pptbest_com.ordinal(),new ArrayList<>(Arrays.asList("primary12.example","backup12.example","20-201")));
        mDomains.append(Domain.aesystem_pptbest_com.ordinal(),new ArrayList<>(Arrays.asList("primary13.example","backup13.example","20-201")));
        mDomains.append(Domain.pesystem_pptbest_com.ordinal(),new ArrayList<>(Arrays.asList("primary14.example","backup14.example","20-201")));
        mDomains.append(Domain.paper_xunjiepdf_com.ordinal(),new ArrayList<>(Arrays.asList("primary15.example","backup15.example","-3")));
        mDomains.append(Domain.www_xunjiepdf_com.ordinal(),new ArrayList<>(Arrays.asList("primary16.example","backup16.example","20-201")));
        mDomains.append(Domain.www_xunjieshipin_com.ordinal(),new ArrayList<>(Arrays.asList("primary17.example","backup17.example","20-201")));
        mDomains.append(Domain.logo_haidongxinxi_com.ordinal(),new ArrayList<>(Arrays.asList("primary18.example","backup18.example","20-201")));
        mDomains.append(Domain.tj2_sjhfrj_com.ordinal(),new ArrayList<>(Arrays.asList("primary19.example","backup19.example","20-201")));
        mDomains.append(Domain.xiaomaai_nnxieli_com.ordinal(),new ArrayList<>(Arrays.asList("primary20.example","backup20.example","20-201")));
        mDomains.append(Domain.clip_video_yiyongcad_com.ordinal(),new ArrayList<>(Arrays.asList("primary21.example","backup21.example","20-201")));
    }

    /**
     * With marker 20-201 the URL gets /health and passes only on HTTP 200 plus an x-machineid
     * header equal to 20-201; other markers, such as -1, need only HTTP 200. Any exception counts
     * as a failure.
     */
    private boolean probeDomain(String protocolLess, String prefix, String mid, int timeout) {
        if ("20-201".equals(mid)) {
            protocolLess += "/health";
        }
        HttpURLConnection conn = null;
        boolean result = false;
        try {
            URL url = new URL(protocolLess);
            conn = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is set; the read of the response code uses the connection
            // default.
            conn.setConnectTimeout(timeout * 1000);
            // 发送HEAD请求
            conn.setRequestMethod("HEAD");
            // Carries the bare host entry from the list, without the scheme.
            conn.setRequestProperty("X-Domain", prefix);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            conn.connect();
            // 判断连通性
            final int responseCode = conn.getResponseCode();
            if ("20-201".equals(mid)) {
                final String machineId = conn.getHeaderField("x-machineid");
                return HttpURLConnection.HTTP_OK == responseCode && machineId != null && machineId.equals(mid);
            } else {
                return HttpURLConnection.HTTP_OK == responseCode;
            }
         } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 指定请求头域
     */
    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * Returns null for a domain that was never tested or whose probes have not stored a result
     * yet.
     */
    public Pair<String, Boolean> getDomainUrl(Domain domain) {
        return mDomainsTested.get(domain.ordinal());
    }

    /**
     * Replaces the whole target list; a domain not listed here is skipped by the next test.
     */
    public void setDomainTargets(Domain... domains) {
        mDomainsTarget.clear();
        Collections.addAll(mDomainsTarget, domains);
    }

    public void setHttps(boolean isHttps) {
        this.isHttps = isHttps;
    }

    public void startDomainTest(FinishListener listener) {
        startDomainTest(DEFAULT_TIMEOUT, listener);
    }

    /**
     * @param timeoutPerOne 每个域名测试的连接超时时间，单位：秒。等待测试结束的总时长为 target domains的数量 * 2 秒。
     */
    public void startDomainTest(int timeoutPerOne, FinishListener listener) {
        // A new pool per call; the watcher thread reads this field, so it waits on the latest
        // pool.
        cachedThreadTool = Executors.newCachedThreadPool();
        for (int i = 0;i<mDomainsTarget.size();i++) {
            final Domain domain = mDomainsTarget.get(i);
            final ArrayList<String> domains = mDomains.get(domain.ordinal());
            // Drops the previous run's pair so putIfAbsent below can store a fresh one.
            mDomainsTested.remove(domain.ordinal());
            //最后一项是机器标识
            String anotherMid = domains.get(domains.size() - 1);
            //第一个是正式的，后面是备选的
            for (int j  = 0;j<domains.size() - 1;j++) {
                if (j > 0) {
                    // Probes run asynchronously and the earlier result was cleared above, so this
                    // rarely sees a stored result yet.
                    final Pair<String, Boolean> pair = mDomainsTested.get(domain.ordinal());
                    //已有测试通过的结果时，不再测试备用域名
                    if (pair!=null && pair.second) break;
                }
                final String url = (isHttps ? "https://" : "http://") + domains.get(j);
                // Copied into a final local because the Runnable needs a fixed index per probe.
                final int index = j;
                cachedThreadTool.submit(new Runnable(){
                    @Override
                    public void run() {
                        //如果全部测试失败，则直接走正式域名
                        if (probeDomain(url,domains.get(index),anotherMid, timeoutPerOne)) {
                            // A passing primary uses put so it wins over a backup that passed
                            // earlier; a backup uses putIfAbsent so it never replaces an existing
                            // result.
                            if (index == 0) {
                                mDomainsTested.put(domain.ordinal(),new Pair<>(url, true));
                            }else{
                                mDomainsTested.putIfAbsent(domain.ordinal(),new Pair<>(url, true));
                            }
                        }else{
                            // Index size minus 2 is the last host; with two hosts a failing backup
                            // stores the primary with false, and a later passing primary still
                            // overwrites it.
                            if (domains.size() -2 == index) {
                                //最后一个都无，则还是用正式域名
                                mDomainsTested.putIfAbsent(domain.ordinal(),new Pair<>((isHttps ? "https://" : "http://") + domains.get(0),false));
                            }
                        }
                    }
                });
            }
        }
        // Lets queued probes finish but accepts no more, which awaitTermination needs in order to
        // return early.
        cachedThreadTool.shutdown();
        //监听测试是否结束
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits two seconds per target whatever timeoutPerOne is, e.g. 3 targets wait
                    // at most 6 seconds; slower probes may still be running when the listener
                    // fires.
                    cachedThreadTool.awaitTermination(mDomainsTarget.size() * 2, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Fires whether the wait ended by completion, timeout or interrupt.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }).start();
    }
}
