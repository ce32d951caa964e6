/*
 * Holds the reward data and a pay-dialog entity as LiveData, which observers read while the
 * setters publish new values.
 */
package com.talrera.module.game.aReward

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talrera.bean.ARewardEntity
import com.talrera.module.game.aReward.dialog.ARewardPayDialog

class ARewardViewModel : ViewModel() {
    public var data: MutableLiveData<ARewardEntity> = MutableLiveData()
    public var test: MutableLiveData<ARewardPayDialog.ARewardPayEntity> = MutableLiveData()

    fun setData(entity: ARewardEntity) {
        // Assigning value must happen on the main thread, and it notifies active observers.
        data.value = entity
    }

    fun setTest(_test: ARewardPayDialog.ARewardPayEntity) {
        test.value = _test
    }
}
