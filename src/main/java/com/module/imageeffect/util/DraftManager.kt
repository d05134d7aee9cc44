/*
 * Keeps one process-wide draft store. initialize opens the database on a three-thread pool, and
 * loadDrafts waits for that open, then copies every row into an in-memory list. The getters and
 * removers work on that list and repeat each deletion on the database once it is open. add inserts
 * on the pool without touching the list, so a new draft shows in getAll only after the next
 * loadDrafts. release queues the close, then shuts the pool down.
 */
package com.module.imageeffect.util

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

enum class DraftManager {
    INSTANCE;

    @Volatile
    private lateinit var mDraftDB: DraftDatabase
    @Volatile
    private var mOpenTask: Future<*>? = null
    private lateinit var mExecutorService : ExecutorService
    private val draftList = ArrayList<DraftBean>()

    fun add(draftBean: DraftBean) {
        mExecutorService.submit{
            if (::mDraftDB.isInitialized) {
                mDraftDB.dao().insert(draftBean)
            }
        }
    }

    /**
     * Positions are those of the list as of the last loadDrafts or removal; an out-of-range
     * position throws IndexOutOfBoundsException.
     */
    fun get(position: Int):DraftBean {
        return draftList[position]
    }

    /**
     * Returns the live list itself, so later loads and removals change what the caller holds.
     */
    fun getAll(): ArrayList<DraftBean> {
        return draftList
    }

    fun getDraftSize(): Int {
        return draftList.size
    }

    fun initialize(context:Context) {
        mExecutorService = Executors.newFixedThreadPool(3)
        mOpenTask = mExecutorService.submit{
            if (!::mDraftDB.isInitialized){
                mDraftDB = DraftDatabase.createDatabase(context)
            }
        }
    }

    /**
     * Must follow initialize: it blocks until the open task is done, and runs the query on the
     * calling thread.
     */
    fun loadDrafts() {
        mOpenTask?.get()
        draftList.clear()
        draftList.addAll(mDraftDB.dao().getDraftList())
    }


    fun queryById(dra_id: Int):DraftBean {
        return if (::mDraftDB.isInitialized){
            mDraftDB.dao().queryById(dra_id)
        }else{
            // Used when the database is not open yet: a bean with id 0 and default fields.
            DraftBean(0, "", "", "", "", "", 0, 0L)
        }

    }


    fun release() {
        mExecutorService.submit{
            if (::mDraftDB.isInitialized) {
                mDraftDB.close()
            }
        }
        mExecutorService.shutdown()
    }


    /**
     * Unlike add, the deletion runs on the calling thread, not on the pool.
     */
    fun remove(position: Int) {
        val draftBean = draftList.removeAt(position)
        if (::mDraftDB.isInitialized) {
            mDraftDB.dao().delete(draftBean)
        }
    }
    fun removeAll(draftBeanList: List<DraftBean>) {
        draftList.removeAll(draftBeanList.toSet())
        if (::mDraftDB.isInitialized) {
            mDraftDB.dao().deleteAll(draftBeanList)
        }
    }

    fun remove(draftBean: DraftBean) {
        draftList.remove(draftBean)
        if (::mDraftDB.isInitialized) {
            mDraftDB.dao().delete(draftBean)
        }
    }


}
