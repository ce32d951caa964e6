/*
 * Bindings that stand under another binding's name: each of these screens uses a layout whose
 * views (ids and types) are the same as those of the binding named on the right, so that binding
 * and its layout serve both.
 */
package com.talrera.voicebroadcast.databinding

typealias DialogLuckBagDetailsPayBinding = DialogPplPayBinding
typealias DialogNewAreaReductionBinding = DialogFirstOrderReductionBinding
typealias DialogNewcomerShareBinding = DialogPosterShareBinding
typealias DialogTurenDiscPayBinding = DialogPplPayBinding
typealias DialogTurenDiscShareBinding = TurntableShareDialogBinding
typealias StoryUnboxingDialogBinding = TurntableUnboxingDialogBinding
