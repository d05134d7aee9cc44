/*
 * Joins success, failure and cancel listeners so one object hears any outcome.
 */
package com.google.android.gms.tasks;

interface CombinedTaskListener<T> extends OnSuccessListener<T>, OnTaskFailureListener, OnCanceledListener {
}
