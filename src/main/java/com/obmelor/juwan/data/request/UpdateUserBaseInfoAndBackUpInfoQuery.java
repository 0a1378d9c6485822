/*
 * Nests a BaseInfoModel and a BackupInfoModel as two JSON objects. The empty constructor leaves
 * both null, and the other stores the references it is given.
 */
package com.obmelor.juwan.data.request;

import com.obmelor.juwan.data.model.BackupInfoModel;
import com.obmelor.juwan.data.model.BaseInfoModel;

public class UpdateUserBaseInfoAndBackUpInfoQuery {

    public BaseInfoModel baseInfo;


    public BackupInfoModel backupInfo;


    public UpdateUserBaseInfoAndBackUpInfoQuery(){}

    public UpdateUserBaseInfoAndBackUpInfoQuery(BaseInfoModel baseInfo, BackupInfoModel backupInfo) {
        this.baseInfo = baseInfo;
        this.backupInfo = backupInfo;
    }
}
