// Stand-in for the closed video-editing SDK (dalrivio): the album picker's state callbacks to its host.
package com.dalrivio.publik.fragment;

public interface IStateCallBack {
    void onImport();

    void onEdit(int flag);

    void onRefreshCount();
}
