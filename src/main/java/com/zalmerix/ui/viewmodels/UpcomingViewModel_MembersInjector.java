/*
 * Empty members-injector type for UpcomingViewModel; the factory sets cache directly.
 */
package com.zalmerix.ui.viewmodels;

import injectors.MembersInjector;

public final class UpcomingViewModel_MembersInjector implements MembersInjector<UpcomingViewModel> {}
