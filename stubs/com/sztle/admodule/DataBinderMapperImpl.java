// Stands in for the ad module's data binding mapper; the stand-in ad module has no layouts.
package com.sztle.admodule;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
