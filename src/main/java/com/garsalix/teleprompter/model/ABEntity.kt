/*
 * Mutable holder of cashier settings, current and expiry timestamps, and several test type and
 * task name strings. Every field starts as null or 0 until filled, and the nested beans are
 * Serializable while the outer class is not.
 */
package com.garsalix.teleprompter.model

import java.io.Serializable

class ABEntity {
    var cashier: CashierBean? = null
    var time: TimeBean? = null
    var test_type: String? = null
    var ab_test_type: String? = null
    var ab_task_name: String? = null
    var ab_test_type_data: String? = null

    class CashierBean : Serializable {
        var rate: List<Int>? = null
        var url: String? = null
        var rate_value = 0
        var weight = 0
        var ab_task_name: String? = null
    }

    class TimeBean : Serializable {
        var current_timestamp: CurrentTimestampBean? = null
        var expire_timestamp: ExpireTimestampBean? = null

        class CurrentTimestampBean : Serializable {
            var name: String? = null
            var value = 0
        }

        class ExpireTimestampBean : Serializable {
            var name: String? = null
            var value = 0
        }
    }
}
