/*
 * Stores district records locally and reads them back through BaseApplication's shared session. A
 * read returns the whole table, the rows with an exact province name, or the rows whose district
 * name contains a given text.
 */
package app.db.manager;

import com.galdedor.android.bean.greenbean.GreenDistrictsBean;
import com.galdedor.android.greendao.GreenDistrictsBeanDao;
import com.galdedor.android.ui.base.BaseApplication;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * GreenDistrictsBean数据库管理类
 */
public class GreenDistrictsManager {
    
    public static GreenDistrictsManager instance;

    public static GreenDistrictsManager getInstance() {
        if (instance == null) {
            synchronized (GreenDistrictsManager.class) {
                instance = new GreenDistrictsManager();
            }
        }
        return instance;
    }

    public void insertAll(List<GreenDistrictsBean> datas){
        // An existing row with the same key is replaced rather than duplicated.
        for(GreenDistrictsBean bean : datas){
            BaseApplication.daoSession.getGreenDistrictsBeanDao()
                    .insertOrReplace(bean);
        }
    }

    //加载所有数据，没有数据时返回null
    public List<GreenDistrictsBean> loadAll(){
        // Returns null, not an empty list, when the table has no rows.
        List<GreenDistrictsBean> beans = BaseApplication.daoSession.getGreenDistrictsBeanDao().loadAll();
        if (beans!=null && beans.size()>0){
            return beans;
        }
        return null;
    }
    
    public void clearAll(){
        // deleteAll runs only when loading every row returned at least one.
        if (BaseApplication.daoSession.getGreenDistrictsBeanDao()!=null
                && BaseApplication.daoSession.getGreenDistrictsBeanDao().loadAll().size()>0){
            BaseApplication.daoSession.getGreenDistrictsBeanDao().deleteAll();
        }
    }
    
    public List<GreenDistrictsBean> loadByName(String name){
        QueryBuilder<GreenDistrictsBean> qb = BaseApplication.daoSession.getGreenDistrictsBeanDao().queryBuilder();
        // 转为Object以按相等条件匹配
        qb.where(GreenDistrictsBeanDao.Properties.provinceName.eq((Object) name));
        // Returns only rows whose provinceName equals name; no match gives an empty list.
        List<GreenDistrictsBean> beanList = qb.list();
        return beanList;
    }
    
    public List<GreenDistrictsBean> searchByName(String searchContent){
        QueryBuilder qb = BaseApplication.daoSession.getGreenDistrictsBeanDao().queryBuilder();
        // Wrapping the text in % lets it match anywhere in name, e.g. "an" becomes "%an%".
        qb.where(GreenDistrictsBeanDao.Properties.name.like("%" + searchContent + "%"));
        List<GreenDistrictsBean> beanList = qb.list();
        return beanList;
    }

}
