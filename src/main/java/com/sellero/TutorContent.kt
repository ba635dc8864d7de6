package com.sellero

/** The tutors' guide, in assets/tutor; read the same way as [FirstContent]. */
object TutorContent : GuideContent("tutor")
