package com.dranonor.manzilaudio.utils.ads

import android.graphics.drawable.ColorDrawable

/** How TemplateView draws a native ad. */
class NativeTemplateStyle(val mainBackgroundColor: ColorDrawable?)
