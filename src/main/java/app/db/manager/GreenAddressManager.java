/*
 * Caches address records in their local table through BaseApplication's shared session, with bulk
 * save, load-all and wipe operations.
 */
package app.db.manager;

import com.galdedor.android.bean.greenbean.GreenAddressBean;
import com.galdedor.android.ui.base.BaseApplication;

import java.util.List;

/**
 * GreenAddressBean数据库管理类
 */
public class GreenAddressManager {
    
    public static GreenAddressManager instance;

    public static GreenAddressManager getInstance() {
        if (instance == null) {
            synchronized (GreenAddressManager.class) {
                instance = new GreenAddressManager();
            }
        }
        return instance;
    }

    public void insertAll(List<GreenAddressBean> datas){
        // insertOrReplace keeps rows unique by key, so saving the same list twice overwrites rows
        // instead of duplicating them; each bean is written with its own statement.
        for(GreenAddressBean bean : datas){
            BaseApplication.daoSession.getGreenAddressBeanDao()
                    .insertOrReplace(bean);
        }
    }

    //加载所有数据，没有数据时返回null
    public List<GreenAddressBean> loadAll(){
        // An empty table is reported as null, so callers test for null rather than for an empty
        // list.
        List<GreenAddressBean> beans = BaseApplication.daoSession.getGreenAddressBeanDao().loadAll();
        if (beans!=null && beans.size()>0){
            return beans;
        }
        return null;
    }
    
    public void clearAll(){
        if (BaseApplication.daoSession.getGreenDistrictsBeanDao()!=null
                && BaseApplication.daoSession.getGreenAddressBeanDao().loadAll().size()>0){
            BaseApplication.daoSession.getGreenAddressBeanDao().deleteAll();
        }
    }

}
