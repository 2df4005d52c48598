package com.fenrazo.hoook.ui.main

import app.loading.LoadingActivity

/**
 * The home screen a signed-in user lands on.
 */
class MainActivity : LoadingActivity()
