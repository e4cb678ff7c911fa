// Stands in for com.lljjcoder.Interface.OnCityItemClickListener of the JD city picker (not served
// by any registry). A small replacement: what JDCityPicker reports when the choice ends.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    /** A district was chosen; the province and city above it come along. */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    /** The picker was closed without a choice. */
    void onCancel();
}
